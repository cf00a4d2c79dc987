/*
 * Caches one number row's views and bound data; NumberAdapter stores it as the row's tag, and the
 * row's click listeners read the number bound at click time.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    int kind;
    String number;
    TextView numberView;
    TextView typeView;
    ImageView callFreeIcon;
    ImageView dialIcon;
    ImageButton smsButton;
    ImageButton imsButton;
    ImageButton videoCallButton;
    View smsDivider;
    View imsDivider;
    View videoDivider;
}
