package com.jalmetec.smartfamily.Utils;

/** Wraps an HTML fragment for a phone WebView: a device-width viewport, and images no wider than the screen. */
public class HtmlFormat {
    public static String getNewContent(String htmltext) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (htmltext == null ? "" : htmltext) + "</body></html>";
    }
}
