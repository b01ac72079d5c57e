package com.joooonho;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the rounded image view library: a plain ImageView (corners are not rounded). */
public class SelectableRoundedImageView extends ImageView {
    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
