package com.android.volley;

import anywheresoftware.b4a.BA;

public class R {
    public static final class color{
        public static int photo_crop_dim_color =BA.applicationContext.getResources().getIdentifier("photo_crop_dim_color", "color", BA.packageName);
        public static int photo_crop_highlight_color =BA.applicationContext.getResources().getIdentifier("photo_crop_highlight_color", "color", BA.packageName);
    }
    public static final class dimen{
        public static int photo_crop_width =BA.applicationContext.getResources().getIdentifier("photo_crop_width", "dimen", BA.packageName);
        public static int photo_crop_stroke_width =BA.applicationContext.getResources().getIdentifier("photo_crop_stroke_width", "dimen", BA.packageName);
        
    }
    
    public static final class drawable{
        public static int empty_photo=BA.applicationContext.getResources().getIdentifier("empty_photo", "drawable", BA.packageName);
    }
}
