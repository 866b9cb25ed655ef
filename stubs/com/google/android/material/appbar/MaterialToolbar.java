// Stand-in for Material's MaterialToolbar: a Toolbar on a shape background of the theme's primary colour.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.shape.MaterialShapeDrawable;

public class MaterialToolbar extends Toolbar {
    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(MaterialShapeDrawable.createWithPrimaryColor(context));
    }
}
