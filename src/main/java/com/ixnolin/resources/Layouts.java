/*
 * Holds the content layout's id in a static field, so other code can name it.
 */
package com.ixnolin.resources;

/**
 * Ids of the layouts the test screen shows.
 */
public final class Layouts {
    public static int content = R.layout.content;
}
