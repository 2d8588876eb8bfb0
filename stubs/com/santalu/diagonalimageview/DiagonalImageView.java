// Stand-in for the diagonal-cut image view library (not served here): a plain ImageView.
package com.santalu.diagonalimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Ignores the attributes the library view reads for its diagonal cut, so images show uncut.
 */
public class DiagonalImageView extends ImageView {
    public DiagonalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
