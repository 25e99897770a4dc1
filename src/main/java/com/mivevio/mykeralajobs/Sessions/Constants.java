package com.mivevio.mykeralajobs.Sessions;

import java.util.ArrayList;

public class Constants {
    public static String url = "";
    public static boolean isSubscribed = false;
    public static String answer1 = "", answer2 = "";
    public static boolean isAnswered = false;
    public static int pageNo = 0;

    // These are static data which I added following my question 1 & 2 data.
    public static ArrayList<String> qualificationList = new ArrayList<>();

    public static ArrayList<String> jobTypeList = new ArrayList<>();

}
