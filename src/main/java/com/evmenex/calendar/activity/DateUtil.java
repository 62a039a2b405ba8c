/*
 * Turns Gregorian dates into the data the month grid shows. Lunar month lengths come from the
 * packed lunarInfo table and stem-branch names from ganZhi, while solar-term days are computed
 * from the Sun's apparent longitude rather than stored. solarTermDay searches for the moment
 * sunLongitude reaches the term's angle, with deltaT converting Universal Time to Terrestrial Time
 * and julianDay giving the start of the month. The festival and holiday maps are built once in
 * static initialisers and are read-only afterwards. Every table method indexes by year - 1900, so
 * callers must stay within 1900 to 2100.
 */
package com.evmenex.calendar.activity;

import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Chinese lunar calendar data for the years 1900 to 2100: the month table, solar terms,
 * stem-branch names, festivals and the official holiday arrangements shown in the month grid.
 */
public final class DateUtil {

    /**
     * One entry per lunar year from 1900 to 2100. Bits 0x8000 down to 0x10 stand for months 1 to
     * 12 (set for 30 days, clear for 29), the low nibble is the leap month (0 for none) and bit
     * 0x10000 gives the leap month 30 days. Lunar 1900 starts on 1900-01-31.
     *
     * <p>Months begin on the day of the astronomical new moon in UTC+8 (Beijing mean solar time,
     * UTC+7:45:40, for 1912-1928, as the calendars of those years used), with the modern rules for
     * the winter solstice month and leap months. In 2097 the new moon of the seventh month falls
     * within a minute of midnight; the table keeps the commonly published 2097-08-07 for it.
     */
    public static final int[] lunarInfo = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,  // 1900-1909
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,  // 1910-1919
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,  // 1920-1929
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,  // 1930-1939
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,  // 1940-1949
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,  // 1950-1959
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,  // 1960-1969
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,  // 1970-1979
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,  // 1980-1989
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,  // 1990-1999
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,  // 2000-2009
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,  // 2010-2019
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,  // 2020-2029
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,  // 2030-2039
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,  // 2040-2049
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,  // 2050-2059
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,  // 2060-2069
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,  // 2070-2079
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,  // 2080-2089
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,  // 2090-2099
            0x0d520                                                                                     // 2100
    };

    /** Heavenly stems, 0-based. */
    public static final String[] heavenlyStems = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};

    /** Earthly branches, 0-based. */
    public static final String[] earthlyBranches = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    /** Heavenly stems for the day cycle, 1-based: index 0 is unused. */
    public static final String[] dayStems = {"", "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};

    /** Earthly branches for the day cycle, 1-based: index 0 is unused. */
    public static final String[] dayBranches = {"", "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    /** Weekday names (index 0 is Sunday) and, from index 1, the units of lunar day names. */
    public static final String[] chineseNumbers = {"日", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** Tens prefixes of lunar day names. */
    public static final String[] dayPrefixes = {"初", "十", "廿", "三"};

    /** Zodiac animals; lunar year y has animals[(y - 4) % 12]. */
    public static final String[] animals = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    /** Lunar month names without the trailing 月. */
    public static final String[] lunarMonthNames = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    /** The 24 solar terms in calendar order; term n is stored at index n - 1. */
    public static final String[] solarTerms = {
            "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"
    };

    /** Gregorian festivals keyed "MM-dd". */
    public static final Map<String, String> solarFestivals = pairs(
            "01-01", "元旦", "02-14", "情人节", "03-08", "妇女节", "03-12", "植树节",
            "04-01", "愚人节", "05-01", "劳动节", "05-04", "青年节", "05-12", "护士节",
            "06-01", "儿童节", "07-01", "建党节", "08-01", "建军节", "09-10", "教师节",
            "10-01", "国庆节", "12-24", "平安夜", "12-25", "圣诞节");

    /** Lunar festivals keyed "M-d"; 除夕 is keyed "12-30" even when the twelfth month has 29 days. */
    public static final Map<String, String> lunarFestivals = pairs(
            "1-1", "春节", "1-15", "元宵节", "2-2", "龙抬头", "5-5", "端午节", "7-7", "七夕节",
            "7-15", "中元节", "8-15", "中秋节", "9-9", "重阳节", "12-8", "腊八节", "12-23", "小年",
            "12-30", "除夕");

    /** Official arrangement of one date: type 1 is a rest day (休), status 1 a make-up working day (班). */
    public static final class Holiday {
        public final int type;
        public final int status;

        /**
         * Package-private, so only code in this package can create arrangements. The static block
         * shares one rest instance and one working instance across all dates.
         */
        Holiday(int type, int status) {
            this.type = type;
            this.status = status;
        }
    }

    /** Mainland China holiday arrangements of the State Council for 2024 to 2026, keyed "yyyy-MM-dd". */
    public static final Map<String, Holiday> holidays;

    static {
        // Rest blocks, first and last day inclusive, weekends within a block included.
        String[][] rest = {
                {"2023-12-30", "2024-01-01"}, {"2024-02-10", "2024-02-17"}, {"2024-04-04", "2024-04-06"},
                {"2024-05-01", "2024-05-05"}, {"2024-06-08", "2024-06-10"}, {"2024-09-15", "2024-09-17"},
                {"2024-10-01", "2024-10-07"},
                {"2025-01-01", "2025-01-01"}, {"2025-01-28", "2025-02-04"}, {"2025-04-04", "2025-04-06"},
                {"2025-05-01", "2025-05-05"}, {"2025-05-31", "2025-06-02"}, {"2025-10-01", "2025-10-08"},
                {"2026-01-01", "2026-01-03"}, {"2026-02-15", "2026-02-23"}, {"2026-04-04", "2026-04-06"},
                {"2026-05-01", "2026-05-05"}, {"2026-06-19", "2026-06-21"}, {"2026-09-25", "2026-09-27"},
                {"2026-10-01", "2026-10-07"}
        };
        // Weekend days that are official working days.
        String[] work = {
                "2024-02-04", "2024-02-18", "2024-04-07", "2024-04-28", "2024-05-11", "2024-09-14",
                "2024-09-29", "2024-10-12",
                "2025-01-26", "2025-02-08", "2025-04-27", "2025-09-28", "2025-10-11",
                "2026-01-04", "2026-02-14", "2026-02-28", "2026-05-09", "2026-09-20", "2026-10-10"
        };
        // Filled here, then published only through an unmodifiable view, so holidays cannot change
        // after the class loads.
        Map<String, Holiday> map = new HashMap<>();
        Holiday restDay = new Holiday(1, 0);
        Holiday workDay = new Holiday(0, 1);
        // A fixed UTC zone keeps the day-by-day stepping free of the device's daylight-saving
        // changes, so each add moves exactly one calendar date.
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        for (String[] block : rest) {
            // clear drops the time of day and the previous block's fields, so each block starts at
            // midnight of its first date.
            calendar.clear();
            String[] first = block[0].split("-");
            // Calendar months are 0-based, hence the - 1. A block may start in the previous year,
            // as 2023-12-30 does.
            calendar.set(Integer.parseInt(first[0]), Integer.parseInt(first[1]) - 1, Integer.parseInt(first[2]));
            while (true) {
                // %tF formats yyyy-MM-dd, the same shape as the block ends and the map keys;
                // Locale.US keeps the digits ASCII.
                String key = String.format(Locale.US, "%tF", calendar);
                map.put(key, restDay);
                // The end date must be a real date on or after the start, written exactly as %tF
                // writes it, or this loop never stops. For example, 2024-02-10 to 2024-02-17
                // stores eight rest keys.
                if (key.equals(block[1])) {
                    break;
                }
                calendar.add(GregorianCalendar.DATE, 1);
            }
        }
        // Applied after the rest blocks, so a date in both lists ends up as a working day.
        for (String day : work) {
            map.put(day, workDay);
        }
        // Lookups of a date with no arrangement return null.
        holidays = Collections.unmodifiableMap(map);
    }

    /**
     * No instances; every member is static.
     */
    private DateUtil() {
    }

    /** Days in the leap month of the lunar year: 0 when it has none, else 29 or 30. */
    public static int leapMonthDays(int year) {
        // Indexed by year - 1900, so a year outside 1900 to 2100 throws
        // ArrayIndexOutOfBoundsException.
        int info = lunarInfo[year - 1900];
        // A low nibble of 0 means no leap month. The 0x10000 bit is then ignored and 0 is
        // returned.
        if ((info & 0xf) == 0) {
            return 0;
        }
        return (info & 0x10000) != 0 ? 30 : 29;
    }

    /** Days in the ordinary lunar month 1..12 of the lunar year: 29 or 30. */
    public static int lunarMonthDays(int year, int month) {
        // Month m tests bit 0x10000 >> m, so month 1 tests 0x8000 and month 12 tests 0x10. Bit
        // 0x10000 itself, the leap month's length, is tested only by leapMonthDays.
        return (lunarInfo[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    /** Stem-branch name of position n in the sexagenary cycle, 0 being 甲子. */
    public static String ganZhi(int n) {
        // The stem repeats every 10 and the branch every 12, so the pair repeats every 60. For
        // example, 0 gives 甲子, 10 gives 甲戌 and 59 gives 癸亥. A negative n gives a negative index
        // and throws.
        return heavenlyStems[n % 10] + earthlyBranches[n % 12];
    }

    /**
     * Day of the Gregorian month, in China Standard Time (UTC+8), on which solar term n of the
     * year falls. Term 1 is 小寒 and term 24 is 冬至; terms 2k - 1 and 2k fall in month k. The term
     * is the instant the Sun's apparent longitude reaches (285 + 15 * (n - 1)) mod 360 degrees.
     */
    public static int solarTermDay(int year, int n) {
        // Two terms per month: n 1 and 2 give month 1, and n 23 and 24 give month 12.
        int month = (n + 1) / 2;
        // Midnight UTC+8 of the first of the month, as a Julian day in Universal Time.
        double monthStart = julianDay(year, month, 1) - 8 / 24.0;
        // For example, n 1 gives 285, and n 24 gives (285 + 345) % 360 = 270.
        double target = (285 + 15 * (n - 1)) % 360;
        // Taken at the middle of the month as a fractional year and converted from seconds to
        // days. sunLongitude expects Terrestrial Time, while jd stays in Universal Time.
        double deltaT = deltaT(year + (month - 0.5) / 12) / 86400;
        // Start from the usual date and refine by the Sun's mean motion until the step is tiny.
        double jd = monthStart + (n % 2 == 1 ? 5 : 20);
        // Each pass adds the remaining angle times 365.2422 / 360, about 1.0146 days per degree.
        // The Sun's real speed differs slightly from this, so several passes are needed, capped at
        // 20.
        for (int i = 0; i < 20; i++) {
            double diff = target - sunLongitude(jd + deltaT);
            // Wraps diff into [-180, 180), because sunLongitude returns an unreduced angle. For
            // example, a raw diff of 350 becomes -10.
            diff -= 360 * Math.floor(diff / 360 + 0.5);
            jd += diff * 365.2422 / 360;
            // The test comes after the step, so jd already holds the refined value. 1e-8 degrees
            // is about 1e-8 days, under a millisecond.
            if (Math.abs(diff) < 1e-8) {
                break;
            }
        }
        // jd - monthStart counts days since local midnight on the 1st, so 4.3 falls on the 5th.
        return (int) Math.floor(jd - monthStart) + 1;
    }

    /** Truncated VSOP87 series of the Earth's heliocentric longitude (J2000 ecliptic): amplitude, phase, frequency. */
    private static final double[][][] EARTH_LONGITUDE = {
            {
                    {1.75347045673, 0, 0}, {0.03341656453, 4.66925680415, 6283.0758499914},
                    {0.00034894275, 4.62610242189, 12566.1516999828}, {0.00003417572, 2.82886579754, 3.523118349},
                    {0.00003497056, 2.74411783405, 5753.3848848968}, {0.00003135899, 3.62767041756, 77713.7714681205},
                    {0.00002676218, 4.41808345438, 7860.4193924392}, {0.00002342691, 6.13516214446, 3930.2096962196},
                    {0.00001273165, 2.03709657878, 529.6909650946}, {0.00001324294, 0.74246341673, 11506.7697697936},
                    {0.00000901854, 2.04505446477, 26.2983197998}, {0.00001199167, 1.10962946234, 1577.3435424478},
                    {0.00000857223, 3.50849152283, 398.1490034082}, {0.00000779786, 1.17882681962, 5223.6939198022},
                    {0.0000099025, 5.23268072088, 5884.9268465832}, {0.00000753141, 2.53339052847, 5507.5532386674},
                    {0.00000505267, 4.58292599973, 18849.2275499742}, {0.00000492392, 4.20505711826, 775.522611324},
                    {0.00000356672, 2.91954114478, 0.0673103028}, {0.00000284125, 1.89869240932, 796.2980068164},
                    {0.00000242879, 0.34481445893, 5486.777843175}, {0.00000317087, 5.84901948512, 11790.6290886588},
                    {0.00000271112, 0.31486255375, 10977.078804699}, {0.00000206217, 4.80646631478, 2544.3144198834},
                    {0.00000205478, 1.86953770281, 5573.1428014331}, {0.00000202318, 2.45767790232, 6069.7767545534},
                    {0.00000126225, 1.08295459501, 20.7753954924}, {0.00000155516, 0.83306084617, 213.299095438}
            },
            {
                    {6283.0758499914, 0, 0}, {0.00206058863, 2.67823455808, 6283.0758499914},
                    {0.00004303419, 2.63512233481, 12566.1516999828}
            },
            {
                    {0.00008721859, 1.07253635559, 6283.0758499914}
            }
    };

    /**
     * Leading terms of the nutation in longitude (IAU 1980): multiples of the Moon's elongation,
     * the Sun's and the Moon's mean anomalies, the Moon's argument of latitude and the node, then
     * the coefficient in 0.0001 arcseconds.
     */
    private static final int[][] NUTATION = {
            {0, 0, 0, 0, 1, -171996}, {-2, 0, 0, 2, 2, -13187}, {0, 0, 0, 2, 2, -2274}, {0, 0, 0, 0, 2, 2062},
            {0, 1, 0, 0, 0, 1426}, {0, 0, 1, 0, 0, 712}, {-2, 1, 0, 2, 2, -517}, {0, 0, 0, 2, 1, -386},
            {0, 0, 1, 2, 2, -301}, {-2, -1, 0, 2, 2, 217}, {-2, 0, 1, 0, 0, -158}, {-2, 0, 0, 2, 1, 129},
            {0, 0, -1, 2, 2, 123}
    };

    /** Apparent geocentric ecliptic longitude of the Sun, in degrees, at the given Julian day in Terrestrial Time. */
    private static double sunLongitude(double jd) {
        // Julian millennia since J2000.0 (JD 2451545), the time unit of the VSOP87 series; t is
        // the same interval in Julian centuries.
        double tau = (jd - 2451545) / 365250;
        double t = tau * 10;
        // Starts at π because the Sun seen from the Earth lies opposite the Earth seen from the
        // Sun.
        double longitude = Math.PI;
        double power = 1;
        // Series k is multiplied by tau to the power k. The first term of series 1 has frequency
        // 0, so it adds its amplitude times tau, which is the Earth's mean motion.
        for (double[][] series : EARTH_LONGITUDE) {
            double sum = 0;
            for (double[] term : series) {
                sum += term[0] * Math.cos(term[1] + term[2] * tau);
            }
            longitude += sum * power;
            power *= tau;
        }
        // Earth-Sun distance in astronomical units from the two leading radius terms; it is used
        // only to scale the aberration.
        double radius = 1.00013988784 + 0.01670699632 * Math.cos(3.09846350258 + 6283.0758499914 * tau);
        // Delaunay arguments in degrees, in the column order of NUTATION.
        double[] arguments = {
                297.85036 + 445267.11148 * t, 357.52772 + 35999.05034 * t, 134.96298 + 477198.867398 * t,
                93.27191 + 483202.017538 * t, 125.04452 - 1934.136261 * t
        };
        // Time-dependent part of the first nutation term, whose coefficient is -17.1996 - 0.01742
        // t arcseconds; the table holds only the constant part.
        double nutation = -0.01742 * t * Math.sin(Math.toRadians(arguments[4]));
        for (int[] term : NUTATION) {
            double argument = 0;
            for (int i = 0; i < 5; i++) {
                argument += term[i] * arguments[i];
            }
            // Coefficients are in 0.0001 arcseconds, so -171996 becomes -17.1996.
            nutation += term[5] * 1e-4 * Math.sin(Math.toRadians(argument));
        }
        // Arcseconds: precession from the J2000 equinox, nutation, aberration, frame offset.
        double seconds = 5028.796195 * t + 1.1054348 * t * t + nutation - 20.4898 / radius - 0.09033;
        // Converts radians to degrees and adds the arcsecond corrections. The result is not
        // reduced into 0 to 360.
        return Math.toDegrees(longitude) + seconds / 3600;
    }

    /**
     * ΔT = TT - UT in seconds, interpolated from values every five years from 1900 to 2105:
     * observed up to 2025, then the projection of Espenak and Meeus.
     */
    private static double deltaT(double year) {
        // One value per five years, from 1900 at index 0 to 2105 at index 41.
        double[] values = {
                -2.7, 3.9, 10.5, 17.2, 21.2, 23.6, 24.0, 23.9, 24.3, 26.8, 29.2, 31.1, 33.2, 35.7, 40.2, 45.5,
                50.5, 54.3, 56.9, 60.8, 63.8, 64.7, 66.1, 67.6, 69.4, 69.2, 77.6, 81.0, 84.7, 88.7, 93.0, 103.3,
                113.7, 124.2, 135.0, 145.9, 156.9, 168.1, 179.5, 191.0, 202.7, 214.6
        };
        // Clamped so that i + 1 stays inside the array. Years before 1900 get -2.7, and years past
        // 2105 stop near the last value instead of extrapolating.
        double x = Math.max(0, Math.min((year - 1900) / 5, values.length - 1.001));
        int i = (int) x;
        // Linear interpolation. For example, 2024.5 gives x 24.9, so the result is 69.4 + (69.2 -
        // 69.4) * 0.9 = 69.22 seconds.
        return values[i] + (values[i + 1] - values[i]) * (x - i);
    }

    /** Julian day at 0h Universal Time of a Gregorian date. */
    private static double julianDay(int year, int month, int day) {
        // January and February count as months 13 and 14 of the previous year, so any leap day
        // falls at the end of the counted year.
        if (month <= 2) {
            year--;
            month += 12;
        }
        // Gregorian correction 2 - century + century / 4, using integer division. For example,
        // 2000-01-01 becomes year 1999, month 13, century 19, giving 2452653 + 428 + 1 + 2 - 19 +
        // 4 - 1524.5 = 2451544.5.
        int century = year / 100;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day
                + 2 - century + century / 4 - 1524.5;
    }

    /** Builds an unmodifiable map from alternating keys and values. */
    private static Map<String, String> pairs(String... keysAndValues) {
        // An odd number of arguments throws on the last key, and a repeated key keeps its last
        // value.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
