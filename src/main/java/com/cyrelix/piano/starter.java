package com.cyrelix.piano;

/** Service module starter: only a field type in the other modules. */
public class starter {
}
