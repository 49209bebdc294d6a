/*
 * Writes time, place, weather and typed-text values into the string parameters of AR sticker
 * parts. Each setter walks the parts and their parameter controls of a plist package, using only
 * string-type controls. It matches place, weather and input-text keys by prefix and time keys by
 * exact equality. Values are written through setParamValue, which ignores empty text and
 * dispatches each change. For place, weather and text, the queue methods post tasks to the render
 * thread, and the tasks call apply methods that look up plist 144 and check render readiness. Time
 * values are refreshed from applyData through updateTimeParams, which also records lastInputText.
 * postWeatherInfo instead sends one semicolon-joined message to the kernel.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import android.text.TextUtils;
import android.util.Log;

import com.elrovio.camera.mvp.f.IndexCallback;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamStringControlJNI;
import com.res.ANRTrace;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * 渲染业务层：动态贴纸参数数据绑定
 */

public class RenderParamBinder extends RenderProxyBase{

	/**
	 * 获取data中时间相关参数的key，一共可能有很多个，需要根据key进行判断
	 * Time_Base_1：年，Time_Base_2：月，Time_Base_3：日
	 * Time_Base_5：时，Time_Base_6：分，Time_Base_7：秒
	 * Time_Base_13：xxxx.xx.xx;
	 * Time_Base_14：xxxx xx xx;
	 * Time_Base_15：xx xx xx;
	 * Time_Base_16：xx/xx/xxxx;
	 */
	private final static String TIME_BASE_6_KEY = "TIME_BASE_6";
	private final static String TIME_BASE_7_KEY = "TIME_BASE_7";
	private final static String TIME_BASE_13_KEY ="TIME_BASE_13";
	private final static String TIME_BASE_14_KEY ="TIME_BASE_14";
	private final static String TIME_BASE_15_KEY ="TIME_BASE_15";
	private final static String TIME_BASE_16_KEY ="TIME_BASE_16";
	/**
	 * 获取data中地址相关参数的key
	 */
	private final static String PLACE_BASE_1_KEY = "PLACE_BASE_1";
	private final static String PLACE_BASE_2_KEY = "PLACE_BASE_2";
	private final static String PLACE_BASE_3_KEY = "PLACE_BASE_3";
    private final static String PLACE_BASE_EN_1_KEY = "PLACE_BASE_EN_1";
    private final static String PLACE_BASE_EN_2_KEY = "PLACE_BASE_EN_2";
    private final static String PLACE_BASE_EN_3_KEY = "PLACE_BASE_EN_3";
	/**
	 * 获取data中天气相关参数的key
	 */
	private final static String WEATHER_INFO_KEY = "WEATHERINFO";

	private final static String WEATHER_KEY = "Weather";

	private final static String DEGREE_KEY = "Degree";

	/**
	 * Input-text keys are matched by prefix, and updateTimeParams reads the number after the last
	 * underscore. For example, "INPUT_TEXT_2" reports index 2.
	 */
	private final static String INPUT_TEXT_KEY = "INPUT_TEXT";
	private final static String TIME_BASE_1_KEY = "TIME_BASE_1";
	private final static String TIME_BASE_2_KEY = "TIME_BASE_2";
	private final static String TIME_BASE_3_KEY = "TIME_BASE_3";
	private final static String TIME_BASE_5_KEY = "TIME_BASE_5";
	/**
	 * Set only by updateTimeParams when it writes an input-text key. applyInputTextParams falls
	 * back to it when given empty text. While it is still null, that fallback writes nothing.
	 */
	private String lastInputText;


	/**
	 * 更新地理位置
	 *
	 * @param plist1Data 一级包
	 */
	private void setPlaceParams(ARKernelPlistDataInterfaceJNI plist1Data, String place1, String place3) {
		ANRTrace.e(22237);

	    // place1 is required and an empty one skips all place updates, while place3 is optional.
	    if (plist1Data == null || TextUtils.isEmpty(place1)){
	        ANRTrace.a(22237);
	        return;
        }

		ARKernelPartControlInterfaceJNI[] partControlInterfaceJNIS = plist1Data.getPartControl();
		if (partControlInterfaceJNIS != null && partControlInterfaceJNIS.length > 0) {
			//对所有部件进行遍历
			for (ARKernelPartControlInterfaceJNI partInterface : partControlInterfaceJNIS) {

				ARKernelParamControlJNI[] paramControlJNIS = partInterface.getParamControl();
				if (paramControlJNIS != null && paramControlJNIS.length > 0) {
					//对所有参数项进行遍历
					for (ARKernelParamControlJNI paramControl : paramControlJNIS) {
						//暂时只对String类型数据做处理
						if (paramControl.getParamType() == 3) {

							// The cast holds because type 3 controls are string controls, and
							// every other type is skipped before this point.
							ARKernelParamStringControlJNI paramStringControl = (ARKernelParamStringControlJNI) paramControl;
							String stringKey = paramStringControl.getStringKey();
							// Only the EN_1 and EN_3 prefixes are handled here. Any key that
							// begins with them, such as "PLACE_BASE_EN_1_A", receives the value
							// too.
							if (stringKey.startsWith(PLACE_BASE_EN_1_KEY)) {
								setParamValue(paramStringControl, place1);
							}
                            if (stringKey.startsWith(PLACE_BASE_EN_3_KEY)) {
                                // An empty place3 becomes a single space because setParamValue
                                // ignores empty text. Without it, the part would keep its previous
                                // value.
                                if (TextUtils.isEmpty(place3)){
                                    place3 = " ";
                                }
                                setParamValue(paramStringControl, place3);
                            }
						}
					}
				}
			}
		}
		ANRTrace.a(22237);
	}

	/**
	 * Every string control whose key starts with INPUT_TEXT, across all parts, receives the same
	 * text.
	 */
	private void setInputTextParams(ARKernelPlistDataInterfaceJNI plist1Data,String inputText) {
        ANRTrace.e(22233);
        if (plist1Data == null || TextUtils.isEmpty(inputText)) {
            ANRTrace.a(22233);
            return;
        }
        ARKernelPartControlInterfaceJNI[] partControls = plist1Data.getPartControl();
        if (partControls != null && partControls.length > 0) {
            for (ARKernelPartControlInterfaceJNI partControl : partControls) {
                ARKernelParamControlJNI[] paramControls = partControl.getParamControl();

                if (paramControls == null || paramControls.length <= 0) {
                    continue;
                }
                for (int index = 0; index < paramControls.length; index++) {
                    ARKernelParamControlJNI paramControl = paramControls[index];
                    if (paramControl.getParamType() != 3) {
                        continue;
                    }
                    ARKernelParamStringControlJNI paramStringControl = (ARKernelParamStringControlJNI) paramControl;
                    String stringKey = paramStringControl.getStringKey();
                    if (stringKey.startsWith(INPUT_TEXT_KEY)) {
                        setParamValue(paramStringControl, inputText);
                    }
                }
            }
        }
        ANRTrace.a(22233);
    }

	/**
	 * 更新天气
	 *
	 * @param plist1Data 一级包
	 */
	private void setWeatherParams(ARKernelPlistDataInterfaceJNI plist1Data, String weather, String degree) {
		ANRTrace.e(22232);

		// Both weather and degree must be non-empty, otherwise neither one is written.
		if (plist1Data == null || TextUtils.isEmpty(weather) || TextUtils.isEmpty(degree)) {
			ANRTrace.a(22232);
			return;
		}

		ARKernelPartControlInterfaceJNI[] partControlInterfaceJNIS = plist1Data.getPartControl();
		if (partControlInterfaceJNIS != null && partControlInterfaceJNIS.length > 0) {
			//对所有部件进行遍历
			for (ARKernelPartControlInterfaceJNI partInterface : partControlInterfaceJNIS) {

				ARKernelParamControlJNI[] paramControlJNIS = partInterface.getParamControl();
				if (paramControlJNIS != null && paramControlJNIS.length > 0) {
					//对所有参数项进行遍历
					for (ARKernelParamControlJNI paramControl : paramControlJNIS) {
						//暂时只对String类型数据做处理
						if (paramControl.getParamType() == 3) {
							ARKernelParamStringControlJNI paramStringControl = (ARKernelParamStringControlJNI) paramControl;
							String stringKey = paramStringControl.getStringKey();
							// The match is a case-sensitive prefix test, and one key could match
							// both checks only if it began with both words.
							if (stringKey.startsWith(WEATHER_KEY)) {
								setParamValue(paramStringControl, weather);
							}
							if (stringKey.startsWith(DEGREE_KEY)) {
								setParamValue(paramStringControl, degree);
							}

						}
					}
				}
			}
		}
		ANRTrace.a(22232);
	}

	/**
	 * 更新地理位置
	 *
	 */
	private void applyPlaceParams(String place1, String place3) {
		ANRTrace.e(22240);

		Map<Integer, ARKernelPlistDataInterfaceJNI> map = getRenderProxy().getPartPlistsMap();
		if (map == null) {
			ANRTrace.a(22240);
			return;
		}

		// Place values go only to the plist stored under 144, unlike the time update, which also
		// tries 149.
		ARKernelPlistDataInterfaceJNI plist1Data = map.get(144);
		if (getRenderProxy().isRenderReady() && plist1Data != null) {
			setPlaceParams(plist1Data, place1, place3);
		}
		ANRTrace.a(22240);
	}

	/**
	 * 更新输入文字，为空时使用上一次的文字
	 *
	 */
	private void applyInputTextParams(String inputText) {
	    ANRTrace.e(22242);
	    if (!getRenderProxy().isRenderReady() || getRenderProxy().getPartPlistsMap() == null) {
	        ANRTrace.a(22242);
	        return;
        }
        ARKernelPlistDataInterfaceJNI plist1Data = getRenderProxy().getPartPlistsMap().get(144);
	    if (plist1Data != null) {

	        String param;
            // Empty input reuses the text last written by updateTimeParams, so the parts show that
            // text again instead of staying unchanged.
            if (TextUtils.isEmpty(inputText)) {
                param = lastInputText;
            } else {
                param = inputText;
            }
            setInputTextParams(plist1Data, param);
        }
        ANRTrace.a(22242);
    }

	/**
	 * 更新天气
	 *
	 */
	private void applyWeatherParams(String weather, String degree) {
		ANRTrace.e(22241);

		Map<Integer, ARKernelPlistDataInterfaceJNI> map = getRenderProxy().getPartPlistsMap();
		if (map == null) {
			ANRTrace.a(22241);
			return;
		}

		ARKernelPlistDataInterfaceJNI plist1Data = map.get(144);
		if (getRenderProxy().isRenderReady() && plist1Data != null) {
			setWeatherParams(plist1Data, weather, degree);
		}
		ANRTrace.a(22241);
	}

	/**
	 * 设置ARkernel String参数的值
	 *
	 * @param paramStringControl 字符串参数控制器
	 * @param value              值
	 */
	private boolean setParamValue(ARKernelParamStringControlJNI paramStringControl, String value) {
		ANRTrace.e(22239);
		// Null or empty values are neither stored nor dispatched. The return value tells whether
		// the control was written.
		if (!TextUtils.isEmpty(value)) {
			paramStringControl.setCurrentValue(value);
			paramStringControl.dispatch();
			ANRTrace.a(22239);
			return true;
		}
		ANRTrace.a(22239);
		return false;
	}


    /**
     * 更新时间参数
     *
     * @param needUpdateTime 是否同时更新输入文字参数
     */
    public void updateTimeParams(boolean needUpdateTime, String inputText, IndexCallback indexCallback) {
        ANRTrace.e(22238);
        if (!getRenderProxy().isRenderReady() || getRenderProxy().getPartPlistsMap() == null) {
            ANRTrace.a(22238);
            return;
        }
        // The package stored under 144 is preferred, and 149 is tried only when 144 is absent.
        ARKernelPlistDataInterfaceJNI plist1Data = getRenderProxy().getPartPlistsMap().get(144);
        if (plist1Data == null) {
            plist1Data = getRenderProxy().getPartPlistsMap().get(149);
        }
        if (plist1Data == null) {
            ANRTrace.a(22238);
            return;
        }
        ARKernelPartControlInterfaceJNI[] partControlInterfaceJNIS = plist1Data.getPartControl();
        if (partControlInterfaceJNIS != null && partControlInterfaceJNIS.length > 0) {
            //对所有部件进行遍历
            Calendar calendar = Calendar.getInstance();
            for (ARKernelPartControlInterfaceJNI partInterface : partControlInterfaceJNIS) {

                ARKernelParamControlJNI[] paramControlJNIS = partInterface.getParamControl();
                if (paramControlJNIS != null && paramControlJNIS.length > 0) {
                    //对所有参数项进行遍历
                    for (int index = 0; index < paramControlJNIS.length; index++) {
                        if (paramControlJNIS[index].getParamType() == 3) {
                            ARKernelParamStringControlJNI paramStringControl = (ARKernelParamStringControlJNI) paramControlJNIS[index];
                            String stringKey = paramStringControl.getStringKey();
                            // When needUpdateTime is false, input-text keys reach the switch and
                            // match no case, so they are left alone. lastInputText is stored even
                            // when inputText is empty, which clears the later fallback.
                            if (needUpdateTime && stringKey.startsWith(INPUT_TEXT_KEY)){
                                setParamValue(paramStringControl, inputText);
                                lastInputText = inputText;
                                // The key must end with an underscore followed by a decimal
                                // number, otherwise parseInt throws. For example, "INPUT_TEXT_3"
                                // reports 3 to the callback.
                                int num = Integer.parseInt(stringKey.substring(stringKey.lastIndexOf("_") +1));
                                if (indexCallback != null) {
                                    indexCallback.onIndex(num);
                                }
                            } else {
								// Time keys use exact equality, so "TIME_BASE_10" matches no case,
								// and keys 4 and 8 to 12 are not handled.
								switch (stringKey) {
									case TIME_BASE_1_KEY:
										StringBuilder sb = new StringBuilder();
										sb.append(calendar.get(Calendar.YEAR));
										sb.append("");
										setParamValue(paramStringControl, sb.toString());
										break;
									case TIME_BASE_2_KEY:
										StringBuilder sb2 = new StringBuilder();
										// Calendar.MONTH counts from zero, so March (2) is written
										// as "3", without zero padding.
										sb2.append((calendar.get(Calendar.MONTH) + 1));
										sb2.append("");
										setParamValue(paramStringControl, sb2.toString());
										break;
									case TIME_BASE_3_KEY:
										StringBuilder sb3 = new StringBuilder();
										sb3.append((calendar.get(Calendar.DAY_OF_MONTH)));
										sb3.append("");
										setParamValue(paramStringControl, sb3.toString());
										break;
									case TIME_BASE_5_KEY:
										StringBuilder sb5 = new StringBuilder();
										// HOUR_OF_DAY uses the 24-hour clock with no padding. For
										// example, 9:05 pm gives "21" for the hour and "5" for the
										// minute.
										sb5.append(calendar.get(Calendar.HOUR_OF_DAY));
										sb5.append("");
										setParamValue(paramStringControl, sb5.toString());
										break;
									case TIME_BASE_6_KEY:
										StringBuilder sb6 = new StringBuilder();
										sb6.append(calendar.get(Calendar.MINUTE));
										sb6.append("");
										setParamValue(paramStringControl, sb6.toString());
										break;
									case TIME_BASE_7_KEY:
										StringBuilder sb7 = new StringBuilder();
										sb7.append(calendar.get(Calendar.SECOND));
										sb7.append("");
										setParamValue(paramStringControl, sb7.toString());
										break;
                                    case TIME_BASE_13_KEY:
                                        // Gives the four-digit year, then month and day without
                                        // padding. Month index 2 with day 5 ends in ".3.5".
                                        sb = new StringBuilder();
                                        sb.append(calendar.get(Calendar.YEAR)).append(".")
                                                .append(calendar.get(Calendar.MONTH) + 1).append(".")
                                                .append(calendar.get(Calendar.DAY_OF_MONTH));
                                        setParamValue(paramStringControl, sb.toString());
                                        break;
                                    case TIME_BASE_14_KEY:
                                        sb = new StringBuilder();
                                        sb.append(calendar.get(Calendar.YEAR)).append(" ")
                                                .append(calendar.get(Calendar.MONTH) + 1).append(" ")
                                                .append(calendar.get(Calendar.DAY_OF_MONTH));
                                        setParamValue(paramStringControl, sb.toString());
                                        break;
                                    case TIME_BASE_15_KEY:
                                        // The "yy" pattern gives a two-digit, zero-padded year, so
                                        // a year ending in 07 gives "07", while month and day stay
                                        // unpadded.
                                        SimpleDateFormat format = new SimpleDateFormat("yy");
                                        String year = format.format(calendar.getTime());
                                        sb = new StringBuilder();
                                        sb.append(year).append(" ")
                                                .append(calendar.get(Calendar.MONTH) + 1).append(" ")
                                                .append(calendar.get(Calendar.DAY_OF_MONTH));
                                        setParamValue(paramStringControl, sb.toString());
                                        break;
                                    case TIME_BASE_16_KEY:
                                        // Day, month and year without zero padding, so 5
                                        // March 2024 renders as "5/3/2024".
                                        sb = new StringBuilder();
                                        sb.append(calendar.get(Calendar.DAY_OF_MONTH)).append("/")
                                                .append(calendar.get(Calendar.MONTH) + 1).append("/")
                                                .append(calendar.get(Calendar.YEAR));
                                        setParamValue(paramStringControl, sb.toString());
                                        break;
                                }
                            }

                        }
                    }
                }
            }
        }
        ANRTrace.a(22238);
    }

	/**
	 * Runs applyPlaceParams on the calling thread. queuePlaceUpdate is the variant that posts to
	 * the render thread.
	 */
	public void applyPlaceInfo(String place1, String place3) {

		applyPlaceParams(place1, place3);
	}

	public void applyInputText(String inputText) {
        applyInputTextParams(inputText);

    }

	public void applyWeatherInfo(String weather, String degree) {

		applyWeatherParams(weather, degree);

	}


	/**
	 * 提交更新地理位置的任务
	 */
	public void queuePlaceUpdate(String place1, String place3) {
		ANRTrace.e(22236);
		// No readiness check happens here. applyPlaceParams checks readiness and the plist only
		// when the task runs.
		getRenderProxy().runOnRenderThread(new PlaceUpdateTask(this, place1, place3));
		ANRTrace.a(22236);
	}

    public void queueInputTextUpdate(String inputText) {
        ANRTrace.e(22231);
        // Readiness is checked both before posting and again inside applyInputTextParams when the
        // task runs, since it may change in between.
        if (!getRenderProxy().isRenderReady()) {
            ANRTrace.a(22231);
            return;
        }

        getRenderProxy().runOnRenderThread(new InputTextTask(this, inputText));
        ANRTrace.a(22231);
    }

	/**
	 * 提交更新天气的任务
	 */
	public void queueWeatherUpdate(String weather, String degree) {
		ANRTrace.e(22234);
		getRenderProxy().runOnRenderThread(new WeatherUpdateTask(this, weather, degree));
		ANRTrace.a(22234);
	}


	/**
	 * 发送天气信息
	 *
	 */
	public void postWeatherInfo(String date, String cityName, String temperature, String weatherStr, String windPower, String windDirection, String humidity) {
		ANRTrace.e(22235);

		ARKernelInterfaceJNI kernelInterfaceJNI = getRenderProxy().getKernel();
		if (kernelInterfaceJNI != null) {

			// All fields except humidity must be non-empty, or nothing is sent. A null humidity is
			// appended as the text "null", giving for example "d;c;t;w;p;dir;null".
			if (!(TextUtils.isEmpty(date) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(temperature)
					|| TextUtils.isEmpty(weatherStr) || TextUtils.isEmpty(windPower) || TextUtils.isEmpty(windDirection))) {

				StringBuilder sb = new StringBuilder();
				sb.append(date).append(";")
						.append(cityName).append(";")
						.append(temperature).append(";")
						.append(weatherStr).append(";")
						.append(windPower).append(";")
						.append(windDirection).append(";")
						.append(humidity);

				String weatherInfo = sb.toString();
				kernelInterfaceJNI.postMessage(WEATHER_INFO_KEY, weatherInfo);
				Log.i(WEATHER_INFO_KEY, "ARKernel PostMessage weather AR String =" + weatherInfo);
			}
		}
		ANRTrace.a(22235);
	}
    @Override
    public boolean applyData(Map<Integer, ARKernelPlistDataInterfaceJNI> plistDataInterfaceJNIMap, ARKernelRenderProxy.MakeupApplyRequest request) {
        ANRTrace.e(22230);
        // The request's info object acts as the index callback, so any onIndex calls made during
        // the update come before onFinished. This method always returns false.
        updateTimeParams(request.isNeedUpdateTime(), request.getInputText(),request.getInfo() );
        if (request.getInfo()!= null){
            request.getInfo().onFinished();
        }

        ANRTrace.a(22230);
        return false;
    }

    /** Writes the place texts into the AR parts on the render thread. */
    static class PlaceUpdateTask implements Runnable {
        private final RenderParamBinder binder;
        private final String place1;
        private final String place3;

        PlaceUpdateTask(RenderParamBinder binder, String place1, String place3) {
            this.binder = binder;
            this.place1 = place1;
            this.place3 = place3;
        }

        @Override
        public void run() {
            // Readiness and the plist lookup are checked when the task runs, not when it was
            // queued.
            binder.applyPlaceParams(place1, place3);
        }
    }

    /** Writes the user's input text into the AR parts on the render thread. */
    static class InputTextTask implements Runnable {
        private final RenderParamBinder binder;
        private final String inputText;

        InputTextTask(RenderParamBinder binder, String inputText) {
            this.binder = binder;
            this.inputText = inputText;
        }

        @Override
        public void run() {
            binder.applyInputTextParams(inputText);
        }
    }

    /** Writes the weather and temperature into the AR parts on the render thread. */
    static class WeatherUpdateTask implements Runnable {
        private final RenderParamBinder binder;
        private final String weather;
        private final String degree;

        WeatherUpdateTask(RenderParamBinder binder, String weather, String degree) {
            this.binder = binder;
            this.weather = weather;
            this.degree = degree;
        }

        @Override
        public void run() {
            binder.applyWeatherParams(weather, degree);
        }
    }
}
