/*
 * Describes an icon font: it looks up icons by name, maps names to characters, lists icon names
 * with a prefix and count, and loads the Typeface for a context.
 */
package com.mikepenz.materialdrawer.icons;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Collection;
import java.util.HashMap;

public interface ITypeface {
    public IIcon getIcon(String ics);

    public HashMap<String, Character> getCharacters();

    public Collection<String> getIcons();

    public String getMappingPrefix();

    public int getIconCount();

    public Typeface getTypeface(Context ctx);
}
