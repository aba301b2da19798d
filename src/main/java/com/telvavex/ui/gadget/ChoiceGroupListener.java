/*
 * Receivers read the new pick from the group with getSelection.
 */
package com.telvavex.ui.gadget;

/**
 * Told when another choice of a ChoiceGroup is picked.
 */
public interface ChoiceGroupListener {

    void onChoiceChanged(ChoiceGroup group);
}
