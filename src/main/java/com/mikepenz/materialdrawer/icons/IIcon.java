/*
 * Describes one icon glyph: its names, character and owning typeface.
 */
package com.mikepenz.materialdrawer.icons;

public interface IIcon {
    public String getName();
    public String getFormattedName();
    public char getCharacter();
    public ITypeface getTypeface();
}
