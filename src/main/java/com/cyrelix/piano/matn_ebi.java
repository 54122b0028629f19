package com.cyrelix.piano;

/** Code module matn_ebi: only a field type in the other modules. */
public class matn_ebi {
}
