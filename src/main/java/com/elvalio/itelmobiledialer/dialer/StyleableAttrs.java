package com.elvalio.itelmobiledialer.dialer;

import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

/**
 * The attribute arrays that the custom views read; indexes follow the order in attrs.xml.
 */
public final class StyleableAttrs {
	/** parallaxFactor */
	public static final int[] parallaxScrollView = R.styleable.ParallaxScrollView;
	/** primaryText, secondaryText, primaryColor, secondaryColor, leftAligned */
	public static final int[] twoTextButton = R.styleable.TwoTextButton;
}
