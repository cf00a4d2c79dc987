/*
 * Builds the letter index beside a sorted list. getIndexList walks a cursor once and records where
 * each run of a first letter starts. setIndexList then makes one centred, equal-height text row
 * for each record.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The contacts list's side index: one letter a section, top to bottom, each the same height.
 */
public class CustomLinearLayout extends LinearLayout {

	public CustomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * One Object[]{label, firstListPosition} for each first letter of the column, in cursor order.
	 */
	public static ArrayList getIndexList(Cursor cursor, String column) {
		ArrayList<Object[]> sections = new ArrayList<>();
		int index = cursor.getColumnIndex(column);
		String previous = null;
		// An empty cursor gives an empty list, and afterwards the cursor stands past its last row.
		for (boolean more = cursor.moveToFirst(); more; more = cursor.moveToNext()) {
			// The value must be non-null and non-empty for substring(0, 1). Unsorted names repeat
			// letters, so Anna, Bob, Alex gives the sections A, B, A.
			String label = cursor.getString(index).substring(0, 1).toUpperCase(Locale.getDefault());
			if (!label.equals(previous)) {
				sections.add(new Object[] {label, cursor.getPosition()});
				previous = label;
			}
		}
		return sections;
	}

	public void setIndexList(ArrayList list) {
		removeAllViews();
		for (Object section : list) {
			TextView letter = new TextView(getContext());
			letter.setText((String) ((Object[]) section)[0]);
			letter.setGravity(Gravity.CENTER);
			addView(letter, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		}
	}
}
