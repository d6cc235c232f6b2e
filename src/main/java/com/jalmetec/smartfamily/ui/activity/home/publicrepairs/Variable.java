package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

/**
 * 定义变量
 */

public class Variable {

    // 屏幕宽度（像素）
    public static int WIDTH = 0;

    // 屏幕高度（像素）
    public static int HEIGHT = 0;

    // 屏幕密度
    public static float DENSITY = 1.0F;

}
