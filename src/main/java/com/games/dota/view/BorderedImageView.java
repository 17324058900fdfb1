/*
 * An ImageView subclass with no added behaviour. Its three constructors only pass through, so it
 * can be built in code or inflated from XML.
 */
package com.games.dota.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView that FlowView builds on.
 */
public class BorderedImageView extends ImageView {
	public BorderedImageView(Context context) {
		super(context);
	}

	public BorderedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BorderedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
