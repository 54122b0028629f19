package com.sylavio.rv.utils;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * The panel that the card adapter hands to the event subs. It holds a BALayout and is a
 * PanelWrapper, so subs declared with a Panel parameter receive it.
 */
@BA.Hide
public class My_PanelWrapper extends PanelWrapper {
}
