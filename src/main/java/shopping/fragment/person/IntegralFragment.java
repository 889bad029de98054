/*
 * Shows the user's points split across two tabs. onCreateView inflates the layout, creates the
 * HttpUtils client, binds the views and registers this fragment as the radio group's listener. It
 * then starts a signed GET to the points path, whose result goes to IntegralCallback. Switching
 * tabs changes the usage text, colors the chosen tab's underline purplish blue and the other gray.
 * Once integral is non-null, it also stores getPoints1 or getPoints2 in selectedPoints and shows
 * it through showPoints.
 */
package shopping.fragment.person;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

import shopping.bean.Integral;
import shopping.fragment.NotNaviFragment2;
import shopping.util.RequestUrls;

public class IntegralFragment extends NotNaviFragment2 implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	public static String TAG = IntegralFragment.class.getSimpleName();
	/**
	 * Public and non-final, so changing it affects every later loadPoints call.
	 */
	public static String pointsPath = "/member/points";
	private HttpUtils http;
    @Bind(R.id.rb_a_integral) RadioButton rbAIntegral;
    @Bind(R.id.rb_b_integral) RadioButton rbBIntegral;
    @Bind(R.id.rg_integral) RadioGroup rgIntegral;
    @Bind(R.id.tv_line_a_integral) TextView tvLineAIntegral;
    @Bind(R.id.tv_line_b_integral) TextView tvLineBIntegral;
    @Bind(R.id.ll_line_integral) LinearLayout llLineIntegral;
    @Bind(R.id.ll_integral_info) LinearLayout llIntegralInfo;
    @Bind(R.id.tv_current_integral) TextView tvCurrentIntegral;
    @Bind(R.id.tv_integral_use_info) TextView tvIntegralUseInfo;
	/**
	 * Null until assigned from outside this class; onCheckedChanged checks for null before reading
	 * points from it.
	 */
	Integral integral;

	/**
	 * Points text of the last tab chosen after integral was set; it stays "0" if no tab is chosen
	 * after that.
	 */
	String selectedPoints = "0";

	public static void show(AppCompatActivity act) {
		final FragmentManager fm = act.getSupportFragmentManager();
		final IntegralFragment f = IntegralFragment.newInstance();
		fm.beginTransaction().addToBackStack(null)
				.replace(R.id.container, f, TAG).commitAllowingStateLoss();
	}


	private void bindViews(View view) {
		ButterKnife.bind(this, view);
		// Must run after bind, because rgIntegral is null until then.
		rgIntegral.setOnCheckedChangeListener(this);
	}

	public static IntegralFragment newInstance() {
		final IntegralFragment f = new IntegralFragment();

		return f;
	}

	private void loadPoints() {
		final String path = pointsPath;
		final HashMap<String, String> params = new HashMap<String, String>();
		// No query parameters are added; buildSignedUrl receives an empty map.
		String url = RequestUrls.buildSignedUrl(getContext(), path, params);
		// Until integral is set, switching tabs changes only the text and the underlines.
		http.send(HttpRequest.HttpMethod.GET, url,
				new IntegralCallback(this));
	}
	
	/**
	 * Appends pointsString right after the tv_current_integral label, with no separator added
	 * here.
	 */
	public void showPoints(final String pointsString){
		tvCurrentIntegral.setText(getActivity().getResources()
				.getString(R.string.tv_current_integral) + pointsString);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Ids other than the two tab buttons fall through the switch and change nothing.
		switch (checkedId) {
		case R.id.rb_a_integral:
			tvIntegralUseInfo.setText(getResources().getString(
					R.string.tv_a_integral));
			tvLineAIntegral.setBackgroundColor(getResources().getColor(
					R.color.common_purplish_blue));
			tvLineBIntegral.setBackgroundColor(getResources().getColor(
					R.color.common_gray3));
			if (integral != null) {
				selectedPoints = integral.getPoints1();
				showPoints(selectedPoints);
			}
			break;
		case R.id.rb_b_integral:
			tvIntegralUseInfo.setText(getResources().getString(
					R.string.tv_b_integral));
			tvLineAIntegral.setBackgroundColor(getResources().getColor(
					R.color.common_gray3));
			tvLineBIntegral.setBackgroundColor(getResources().getColor(
					R.color.common_purplish_blue));
			if (integral != null) {
				selectedPoints = integral.getPoints2();
				showPoints(selectedPoints);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// No ids are matched, so every click reaches default and does nothing.
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enables the options menu callbacks; onCreateOptionsMenu below is empty, so it adds no
		// items.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_integral, container, false);
		http = new HttpUtils();
		bindViews(v);
		// Runs only after http is created and the views are bound.
		loadPoints();
		
		return v;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Releases the views from this view tree; the next onCreateView binds new ones and loads
		// the points again.
		ButterKnife.unbind(this);
		super.onDestroyView();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set on each resume, so the title comes back when the fragment returns from the back
		// stack.
		setToolbarTitle(getResources()
				.getString(R.string.title_integral_person));
	}

}
