/*
 * Handles a pick in an option dialog. It closes the dialog and copies the chosen list entry into
 * the form field that type selects: 1 for marriage, 2 for the first relation, 3 for etTwo.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dalrarel.baitiao.view.OptionCenterDialog;

import java.util.ArrayList;

class OptionItemClickListener implements AdapterView.OnItemClickListener {
	final PersonInfoCertificationAcitvity activity;
	final OptionCenterDialog dialog;
	final int type;
	final ArrayList list;

	OptionItemClickListener(PersonInfoCertificationAcitvity activity,
			OptionCenterDialog dialog, int type, ArrayList list) {
		this.activity = activity;
		this.dialog = dialog;
		this.type = type;
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.dialog.dismiss();
		if (this.type == 1) {
			// Entries of list must be CharSequence instances, because each one is cast before
			// setText. For any type outside 1 to 3, the click only dismisses the dialog.
			this.activity.etMarriage.setText((CharSequence) this.list.get(position));
		} else if (this.type == 2) {
			this.activity.etRelationOne.setText((CharSequence) this.list.get(position));
		}

		if (this.type == 3) {
			this.activity.etTwo.setText((CharSequence) this.list.get(position));

		}
	}
}
