/*
 * Inflates fragment_content without attaching it, and each time it resumes paints its text view
 * black and sets fixed text. getView() is non-null in onResume because onCreateView has already
 * returned the view.
 */
package com.dalrarel.baitiao.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrarel.baitiao.R;

@SuppressLint("NewApi")
public class ContentFragment extends Fragment {
	  @Override
	    public View onCreateView(final LayoutInflater inflater,
	            final ViewGroup container, final Bundle savedInstanceState) {
	        final View v = inflater.inflate(R.layout.fragment_content, container, false);
	        return v;
	    }
	  @Override
	    public void onResume() {
	        super.onResume();
	        TextView text = (TextView) getView().findViewById(R.id.text);
	        text.setBackgroundColor(0xFF000000);
	        text.setText("ContentFragment!!!!!!!!!!!!");
	    }

}
