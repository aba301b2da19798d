/*
 * Declares no members; only its implicit public constructor exists.
 */
package com.ixnolin.resources;

public final class Constants {
}
