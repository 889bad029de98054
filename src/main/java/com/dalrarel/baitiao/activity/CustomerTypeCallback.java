/*
 * Handles the customer file-type response. On HTTP success it records today's date under
 * get_type_time and parses the body into CustomerFileType. When the code is "1", it saves each
 * known vcode's pkBdDetail in preferences under a key equal to that vcode, and unknown vcodes are
 * skipped. A failed request is only logged, and a non-success response has its body closed without
 * any preference being written.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.CustomerFileType;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Calendar;

class CustomerTypeCallback implements Callback {
	final PersonInfoCertificationAcitvity activity;

	CustomerTypeCallback(PersonInfoCertificationAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request request, IOException e) {
		AppLog.logError("客户类型请求失败");
	}

	@Override
	public void onResponse(Response response) throws IOException {
		if (response.isSuccessful()) {
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			// MONTH is zero-based and unpadded, so day 3 of the first month of year Y is stored as "Y-0-3".
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			// Remember when the customer file types were last fetched
			PreferenceUtils.putString(this.activity.getApplicationContext(), "get_type_time", year + "-" + month + "-" + day);
			// string() reads the whole body and closes it, so the body is read once here and the
			// text is reused for logging and parsing.
			String body = response.body().string();
			AppLog.logError("客户类型数据：" + body);
			// The fetch date is already saved at this point, so it stays written even when parsing
			// fails or the code is not "1".
			CustomerFileType customerFileType = JSONObject.parseObject(body, CustomerFileType.class);
			if (customerFileType.getCode().equals("1")) {
				for (CustomerFileType.ResultEntity resultEntity : customerFileType.getResult()) {
					switch (resultEntity.getVcode()) {
					// For example, an entity with vcode CT_ATT_TYPE_STU and pkBdDetail X ends up
					// as the preference CT_ATT_TYPE_STU = X. A later entity with the same vcode
					// overwrites it.
					case "CT_ATT_TYPE_STU":
						PreferenceUtils.putString(this.activity.getApplicationContext(), "CT_ATT_TYPE_STU",
								resultEntity.getPkBdDetail());
						AppLog.logError("学生证");
						break;
					case "CT_ATT_TYPE_SCO":
						PreferenceUtils.putString(this.activity.getApplicationContext(), "CT_ATT_TYPE_SCO",
								resultEntity.getPkBdDetail());
						AppLog.logError("成绩单");
						break;
					case "CT_ATT_TYPE_XUEXIN":
						PreferenceUtils.putString(this.activity.getApplicationContext(), "CT_ATT_TYPE_XUEXIN",
								resultEntity.getPkBdDetail());
						AppLog.logError("学信网");
						break;
					case "CT_ATT_TYPE_CON":
						PreferenceUtils.putString(this.activity.getApplicationContext(), "CT_ATT_TYPE_CON",
								resultEntity.getPkBdDetail());
						AppLog.logError("合同");
						break;
					case "CT_ATT_TYPE_EMP":
						PreferenceUtils.putString(this.activity.getApplicationContext(), "CT_ATT_TYPE_EMP",
								resultEntity.getPkBdDetail());
						AppLog.logError("名片");
						break;
					case "CT_ATT_TYPE_IDN":
						PreferenceUtils.putString(this.activity.getApplicationContext(), "CT_ATT_TYPE_IDN",
								resultEntity.getPkBdDetail());
						AppLog.logError("身份证背面");
						break;
					case "CT_ATT_TYPE_HPHOTO":
						PreferenceUtils.putString(this.activity.getApplicationContext(), "CT_ATT_TYPE_HPHOTO",
								resultEntity.getPkBdDetail());
						AppLog.logError("手持照片");
						break;
					case "CT_ATT_TYPE_SSC":
						PreferenceUtils.putString(this.activity.getApplicationContext(), "CT_ATT_TYPE_SSC",
								resultEntity.getPkBdDetail());
						AppLog.logError("社保卡");
						break;
					// This case only logs, so no CT_ATT_TYPE_WORK preference is ever written.
					case "CT_ATT_TYPE_WORK":
						AppLog.logError("工作证");
						break;
					case "CT_ATT_TYPE_IDY":
						PreferenceUtils.putString(this.activity.getApplicationContext(), "CT_ATT_TYPE_IDY",
								resultEntity.getPkBdDetail());
						AppLog.logError("身份证正面");
						break;
					case "CT_ATT_TYPE_OTHERS":
						PreferenceUtils.putString(this.activity.getApplicationContext(), "CT_ATT_TYPE_OTHERS",
								resultEntity.getPkBdDetail());
						AppLog.logError("其他");
						break;

					// continue moves to the next entity, which here acts the same as break because
					// nothing follows the switch.
					default:
						continue;
					}
				}
			}
		} else {
			// Only this branch closes the body explicitly; the success branch relies on string()
			// closing it.
			response.body().close();
		}
	}
}
