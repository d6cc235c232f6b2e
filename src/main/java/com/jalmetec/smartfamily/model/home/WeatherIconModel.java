/*
 * Chooses a drawable for an ImageView from a Chinese weather description by exact string match.
 * One static, stateless method does all the work, so callers pass the text and the target view and
 * get the image set as a side effect. Empty or null text gets a placeholder, and each recognised
 * wording gets a fixed mipmap resource.
 */
package com.jalmetec.smartfamily.model.home;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jalmetec.smartfamily.R;

public class WeatherIconModel {

    /**
     * Returns nothing and only calls setImageResource on weatherIcon, which must be non-null
     * whenever the text is empty or recognised; weatherText itself may be null.
     */
    public static void setWeatherIcon(String weatherText, ImageView weatherIcon) {

        // TextUtils.isEmpty treats null and "" alike, and this check also stops the string switch
        // below from throwing NullPointerException on null input.
        if (TextUtils.isEmpty(weatherText)) {
            weatherIcon.setImageResource(R.mipmap.b_nothing);
        } else {
            // Matching is exact and case-sensitive through String.equals, so surrounding spaces or
            // an unlisted wording match no case; with no default branch, the ImageView keeps
            // whatever image it showed before, which matters when one view is bound to different
            // days in turn.
            switch (weatherText) {
                case "晴":
                    weatherIcon.setImageResource(R.mipmap.day00);
                    break;
                case "多云":
                    weatherIcon.setImageResource(R.mipmap.day01);
                    break;
                case "阴":
                    weatherIcon.setImageResource(R.mipmap.day02);
                    break;
                case "阵雨":
                    weatherIcon.setImageResource(R.mipmap.day03);
                    break;
                case "雷阵雨":
                    weatherIcon.setImageResource(R.mipmap.day04);
                    break;
                case "雷阵雨并伴有冰雹":
                    weatherIcon.setImageResource(R.mipmap.day05);
                    break;
                case "雨夹雪":
                    weatherIcon.setImageResource(R.mipmap.day06);
                    break;
                case "小雨":
                    weatherIcon.setImageResource(R.mipmap.day07);
                    break;
                case "中雨":
                    weatherIcon.setImageResource(R.mipmap.day08);
                    break;
                case "大雨":
                    weatherIcon.setImageResource(R.mipmap.day09);
                    break;
                // The resource numbering jumps from day09 to day13 here, so the icon names are not
                // a dense index of the cases.
                case "阵雪":
                    weatherIcon.setImageResource(R.mipmap.day13);
                    break;
                case "小雪":
                    weatherIcon.setImageResource(R.mipmap.day14);
                    break;
                case "中雪":
                    weatherIcon.setImageResource(R.mipmap.day15);
                    break;
                case "大雪":
                    weatherIcon.setImageResource(R.mipmap.day16);
                    break;
                case "暴雪":
                    weatherIcon.setImageResource(R.mipmap.day17);
                    break;
                case "雾":
                    weatherIcon.setImageResource(R.mipmap.day18);
                    break;
                case "冻雨":
                    weatherIcon.setImageResource(R.mipmap.day19);
                    break;
                case "沙尘暴":
                    weatherIcon.setImageResource(R.mipmap.day20);
                    break;
                // Range wordings come in two spellings, one with 到 and one with a hyphen, and each
                // pair maps to the same resource; for example, 小到中雨 and 小雨-中雨 both give day21. A
                // new range form needs both spellings added to stay consistent.
                case "小到中雨":
                    weatherIcon.setImageResource(R.mipmap.day21);
                    break;
                case "小雨-中雨":
                    weatherIcon.setImageResource(R.mipmap.day21);
                    break;
                case "中到大雨":
                    weatherIcon.setImageResource(R.mipmap.day22);
                    break;
                case "中雨-大雨":
                    weatherIcon.setImageResource(R.mipmap.day22);
                    break;
                case "大到暴雨":
                    weatherIcon.setImageResource(R.mipmap.day23);
                    break;
                case "大雨-暴雨":
                    weatherIcon.setImageResource(R.mipmap.day23);
                    break;
                // Three rainstorm wordings (暴雨, 大暴雨 and 暴雨-大暴雨) share day24, so the icon cannot
                // tell them apart.
                case "暴雨":
                    weatherIcon.setImageResource(R.mipmap.day24);
                    break;
                case "大暴雨":
                    weatherIcon.setImageResource(R.mipmap.day24);
                    break;
                case "暴雨-大暴雨":
                    weatherIcon.setImageResource(R.mipmap.day24);
                    break;
                case "特大暴雨":
                    weatherIcon.setImageResource(R.mipmap.day25);
                    break;
                case "大暴雨-特大暴雨":
                    weatherIcon.setImageResource(R.mipmap.day25);
                    break;
                case "小到中雪":
                    weatherIcon.setImageResource(R.mipmap.day26);
                    break;
                case "小雪-中雪":
                    weatherIcon.setImageResource(R.mipmap.day26);
                    break;
                case "中到大雪":
                    weatherIcon.setImageResource(R.mipmap.day27);
                    break;
                case "中雪-大雪":
                    weatherIcon.setImageResource(R.mipmap.day27);
                    break;
                case "大到暴雪":
                    weatherIcon.setImageResource(R.mipmap.day28);
                    break;
                case "大雪-暴雪":
                    weatherIcon.setImageResource(R.mipmap.day28);
                    break;
                case "浮尘":
                    weatherIcon.setImageResource(R.mipmap.day29);
                    break;
                case "扬沙":
                    weatherIcon.setImageResource(R.mipmap.day30);
                    break;
                case "强沙尘暴":
                    weatherIcon.setImageResource(R.mipmap.day31);
                    break;
                // Both haze wordings, 雾霾 and 霾, map to day53.
                case "雾霾":
                    weatherIcon.setImageResource(R.mipmap.day53);
                    break;
                case "霾":
                    weatherIcon.setImageResource(R.mipmap.day53);
                    break;
            }
        }
    }
}
