/*
 * Shows a fixed waveform on a line chart. onCreate sets up the title bar and back action, builds a
 * list of ten IncomeBean objects, and then calls drawLineChart. drawLineChart parses the
 * comma-separated sample text into chart entries, scaling each value by 50. It then styles the
 * chart, axes, legend and data set, and hands the data to the chart. Touch and drag are both
 * turned off, so the chart only displays. The axis and legend fields are filled inside
 * drawLineChart.
 */
package com.norvodor.norvodor.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.bean.IncomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on BaseActivity for the toolbar field and the title-bar helpers initTitleBar, setTitle
 * and setBackListener.
 */
public class WaveChartActivity extends BaseActivity {

    /**
     * Found with findViewById in onCreate rather than through a binding annotation, and null until
     * then.
     */
    private LineChart lineChart;

    /**
     * These references are taken from the chart itself inside drawLineChart, so settings made on
     * them apply directly to that chart.
     */
    private XAxis xAxis;                //X轴
    private YAxis leftAxis;           //左侧Y轴
    private YAxis rightAxis;         //右侧Y轴
    private Legend legend;            //图例

    //文字颜色
    private static final int WORD_COLOR = Color.WHITE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated first so the toolbar and chart lookups below can find their
        // views.
        setContentView(R.layout.activity_line_chart_demo);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        // A literal title rather than a string resource, so it does not follow the device
        // language.
        setTitle("折线图Demo");
        // Back from the title bar simply finishes the activity.
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });
        ButterKnife.bind(this);

        // The cast throws ClassCastException if the view with this id is not a LineChart.
        lineChart = (LineChart) findViewById(R.id.lineChart);
        List<IncomeBean> beanList = new ArrayList<>();

        // Builds ten beans with values 20 to 29. Index 0 gets the label "< 4.00" and index 5 gets
        // "> 10.00"; every other bean is labelled with its index, so i = 3 gives value 23 and
        // label "3".
        for (int i = 0; i < 10; i++) {
            IncomeBean bean = new IncomeBean();
            bean.setTradeDate("2018050" + i);
            bean.setValue(i + 20);

            if (i == 0) {
                bean.setShowValue("< 4.00");
            } else if (i == 5) {
                bean.setShowValue("> 10.00");
            } else {
                bean.setShowValue(String.valueOf(i));
            }

            beanList.add(bean);
        }

        // Must come after the findViewById above, since lineChart is null before it.
        drawLineChart(lineChart);

    }

    /**
     * Does nothing for any view.
     */
    @Override
    public void onClick(View v) {


    }

    /**
     * Parses the samples, styles the chart, and only then sets the data and redraws, so the data
     * set is fully configured before the chart receives it.
     */
    private void drawLineChart(LineChart lineChart) {
        List<Entry> entries = new ArrayList<>();

        //示例波形数据，每个值放大50倍后绘制
        String samples="197,\n" +
                "148,\n" +
                "97,\n" +
                "50,\n" +
                "653,\n" +
                "599,\n" +
                "552,\n" +
                "504,\n" +
                "454,\n" +
                "396,\n" +
                "345,\n" +
                "297,\n" +
                "248,\n" +
                "192,\n" +
                "145,\n" +
                "99,\n" +
                "50,\n" +
                "652,\n" +
                "606,\n" +
                "554,\n" +
                "501,\n" +
                "453,\n" +
                "403,\n" +
                "351,\n" +
                "299,\n" +
                "264,\n" +
                "198,\n" +
                "147,\n" +
                "98,\n" +
                "51,\n" +
                "645,\n" +
                "599,\n" +
                "546,\n" +
                "500,\n" +
                "446,\n" +
                "399,\n" +
                "349,\n" +
                "292,\n" +
                "245,\n" +
                "202,\n" +
                "144,\n" +
                "97,\n" +
                "51,\n" +
                "1,\n" +
                "600,\n" +
                "554,\n" +
                "502,\n" +
                "450,\n" +
                "400,\n" +
                "352,\n" +
                "252,\n" +
                "200,\n" +
                "147,\n" +
                "92,\n" +
                "45,\n" +
                "651,\n" +
                "599,\n" +
                "550,\n" +
                "500,\n" +
                "446,\n" +
                "392,\n" +
                "350,\n" +
                "294,\n" +
                "239,\n" +
                "192,\n" +
                "143,\n" +
                "95,\n" +
                "46,\n" +
                "653,\n" +
                "601,\n" +
                "547,\n" +
                "497,\n" +
                "448,\n" +
                "394,\n" +
                "345,\n" +
                "297,\n" +
                "248,\n" +
                "192,\n" +
                "146,\n" +
                "99,\n" +
                "41,\n" +
                "646,\n" +
                "601,\n" +
                "549,\n" +
                "497,\n" +
                "449,\n" +
                "399,\n" +
                "347,\n" +
                "302,\n" +
                "255,\n" +
                "202,\n" +
                "146,\n" +
                "97,\n" +
                "47,\n" +
                "651,\n" +
                "601,\n" +
                "552,\n" +
                "498,\n" +
                "447,\n" +
                "402,\n" +
                "301,\n" +
                "250,\n" +
                "199,\n" +
                "153,\n" +
                "100,\n" +
                "50,\n" +
                "5,\n" +
                "604,\n" +
                "552,\n" +
                "509,\n" +
                "458,\n" +
                "404,\n" +
                "360,\n" +
                "302,\n" +
                "251,\n" +
                "203,\n" +
                "153,\n" +
                "100,\n" +
                "48,\n" +
                "0,\n" +
                "610,\n" +
                "550,\n" +
                "503,\n" +
                "455,\n" +
                "404,\n" +
                "352,\n" +
                "307,\n" +
                "256,\n" +
                "199,\n" +
                "155,\n" +
                "102,\n" +
                "53,\n" +
                "4,\n" +
                "610,\n" +
                "558,\n" +
                "503,\n" +
                "457,\n" +
                "407,\n" +
                "352,\n" +
                "306,\n" +
                "258,\n" +
                "202,\n" +
                "155,\n" +
                "108,\n" +
                "56,\n" +
                "3,\n" +
                "611,\n" +
                "562,\n" +
                "507,\n" +
                "463,\n" +
                "301,\n" +
                "250,\n" +
                "199,\n" +
                "153,\n" +
                "100,\n" +
                "50,\n" +
                "5,\n" +
                "604,\n" +
                "552,\n" +
                "509,\n" +
                "458,\n" +
                "404,\n" +
                "360,\n" +
                "302,\n" +
                "251,\n" +
                "203,\n" +
                "153,\n" +
                "100,\n" +
                "48,\n" +
                "0,\n" +
                "610,\n" +
                "550,\n" +
                "503,\n" +
                "455,\n" +
                "404,\n" +
                "352,\n" +
                "307,\n" +
                "256,\n" +
                "199,\n" +
                "155,\n" +
                "102,\n" +
                "53,\n" +
                "4,\n" +
                "610,\n" +
                "558,\n" +
                "503,\n" +
                "457,\n" +
                "407,\n" +
                "352,\n" +
                "306,\n" +
                "258,\n" +
                "202,\n" +
                "155,\n" +
                "108,\n" +
                "56,\n" +
                "3,\n" +
                "611,\n" +
                "562,\n" +
                "507,\n" +
                "463,\n" +
                "306,\n" +
                "308,\n" +
                "218,\n" +
                "142,\n" +
                "149,\n" +
                "126,\n" +
                "38,\n" +
                "632,\n" +
                "546,\n" +
                "467,\n" +
                "460,\n" +
                "383,\n" +
                "301,\n" +
                "218,\n" +
                "123,\n" +
                "558,\n" +
                "404,\n" +
                "34,\n" +
                "419,\n" +
                "82,\n" +
                "450,\n" +
                "84,\n" +
                "20,\n" +
                "332,\n" +
                "41,\n" +
                "408,\n" +
                "652,\n" +
                "213,\n" +
                "580,\n" +
                "217,\n" +
                "412,\n" +
                "361,\n" +
                "30,\n" +
                "194,\n" +
                "445,\n" +
                "86,\n" +
                "262,\n" +
                "330,\n" +
                "368,\n" +
                "146,\n" +
                "59,\n" +
                "128,\n" +
                "168,\n" +
                "126,\n" +
                "106,\n" +
                "142,\n" +
                "22,\n" +
                "644,\n" +
                "489,\n" +
                "628,\n" +
                "180,\n" +
                "269,\n" +
                "321,\n" +
                "346,\n" +
                "359,\n" +
                "307,\n" +
                "174,\n" +
                "261,\n" +
                "156,\n" +
                "9,\n" +
                "633,\n" +
                "540,\n" +
                "563,\n" +
                "649,\n" +
                "652,\n" +
                "625,\n" +
                "527,\n" +
                "102,\n" +
                "458,\n" +
                "77,\n" +
                "98,\n" +
                "609,\n" +
                "448,\n" +
                "227,\n" +
                "596,\n" +
                "274,\n" +
                "56,\n" +
                "581,\n" +
                "415,\n" +
                "260,\n" +
                "95,\n" +
                "567,\n" +
                "417,\n" +
                "251,\n" +
                "61,\n" +
                "578,\n" +
                "328,\n" +
                "63,\n" +
                "24,\n" +
                "33,\n" +
                "635,\n" +
                "586,\n" +
                "530,\n" +
                "566,\n" +
                "82,\n" +
                "566,\n" +
                "484,\n" +
                "471,\n" +
                "231,\n" +
                "432,\n" +
                "180,\n" +
                "269,\n" +
                "321,\n" +
                "346,\n" +
                "359,\n" +
                "307,\n" +
                "174,\n" +
                "261,\n" +
                "156,\n" +
                "9,\n" +
                "633,\n" +
                "540,\n" +
                "563,\n" +
                "649,\n" +
                "652,\n" +
                "625,\n" +
                "527,\n" +
                "102,\n" +
                "458,\n" +
                "77,\n" +
                "98,\n" +
                "609,\n" +
                "448,\n" +
                "227,\n" +
                "596,\n" +
                "274,\n" +
                "56,\n" +
                "581,\n" +
                "415,\n" +
                "260,\n" +
                "95,\n" +
                "567,\n" +
                "417,\n" +
                "251,\n" +
                "61,\n" +
                "578,\n" +
                "328,\n" +
                "63,\n" +
                "24,\n" +
                "33,\n" +
                "635,\n" +
                "586,\n" +
                "530,\n" +
                "566,\n" +
                "82,\n" +
                "566,\n" +
                "484,\n" +
                "471,\n" +
                "231,\n" +
                "432,\n" +
                "397,\n" +
                "310,\n" +
                "289,\n" +
                "266,\n" +
                "222,\n" +
                "173,\n" +
                "118,\n" +
                "45,\n" +
                "3,\n" +
                "585,\n" +
                "538,\n" +
                "494,\n" +
                "428,\n" +
                "373,\n" +
                "330,\n" +
                "268,\n" +
                "213,\n" +
                "161,\n" +
                "113,\n" +
                "48,\n" +
                "21,\n" +
                "611,\n" +
                "559,\n" +
                "491,\n" +
                "380,\n" +
                "289,\n" +
                "268,\n" +
                "304,\n" +
                "283,\n" +
                "257,\n" +
                "92,\n" +
                "566,\n" +
                "525,\n" +
                "487,\n" +
                "449,\n" +
                "424,\n" +
                "471,\n" +
                "562,\n" +
                "609,\n" +
                "620,\n" +
                "609,\n" +
                "592,\n" +
                "581,\n" +
                "529,\n" +
                "451,\n" +
                "399,\n" +
                "368,\n" +
                "352,\n" +
                "334,\n" +
                "295,\n" +
                "214,\n" +
                "178,\n" +
                "131,\n" +
                "88,\n" +
                "44,\n" +
                "2,\n" +
                "604,\n" +
                "560,\n" +
                "480,\n" +
                "456,\n" +
                "415,\n" +
                "368,\n" +
                "322,\n" +
                "266,\n" +
                "220,\n" +
                "174,\n" +
                "126,\n" +
                "76,\n" +
                "29,\n" +
                "639,\n" +
                "587,\n" +
                "533,\n" +
                "484,\n" +
                "421,\n" +
                "395,\n" +
                "340,\n" +
                "263,\n" +
                "208,\n" +
                "169,\n" +
                "126,\n" +
                "75,\n" +
                "10,\n" +
                "618,\n" +
                "564,\n" +
                "512,\n" +
                "465,\n" +
                "419,\n" +
                "369,\n" +
                "309,\n" +
                "252,\n" +
                "210,\n" +
                "156,\n" +
                "103,\n" +
                "48,\n" +
                "1,\n" +
                "604,\n" +
                "554,\n" +
                "499,\n" +
                "456,\n" +
                "395,\n" +
                "214,\n" +
                "178,\n" +
                "131,\n" +
                "88,\n" +
                "44,\n" +
                "2,\n" +
                "604,\n" +
                "560,\n" +
                "480,\n" +
                "456,\n" +
                "415,\n" +
                "368,\n" +
                "322,\n" +
                "266,\n" +
                "220,\n" +
                "174,\n" +
                "126,\n" +
                "76,\n" +
                "29,\n" +
                "639,\n" +
                "587,\n" +
                "533,\n" +
                "484,\n" +
                "421,\n" +
                "395,\n" +
                "340,\n" +
                "263,\n" +
                "208,\n" +
                "169,\n" +
                "126,\n" +
                "75,\n" +
                "10,\n" +
                "618,\n" +
                "564,\n" +
                "512,\n" +
                "465,\n" +
                "419,\n" +
                "369,\n" +
                "309,\n" +
                "252,\n" +
                "210,\n" +
                "156,\n" +
                "103,\n" +
                "48,\n" +
                "1,\n" +
                "604,\n" +
                "554,\n" +
                "499,\n" +
                "456,\n" +
                "395,\n" +
                "359,\n" +
                "306,\n" +
                "245,\n" +
                "206,\n" +
                "152,\n" +
                "109,\n" +
                "72,\n" +
                "654,\n" +
                "627,\n" +
                "561,\n" +
                "480,\n" +
                "441,\n" +
                "397,\n" +
                "350,\n" +
                "275,\n" +
                "235,\n" +
                "145,\n" +
                "99,\n" +
                "65,\n" +
                "14,\n" +
                "615,\n" +
                "549,\n" +
                "507,\n" +
                "460,\n" +
                "428,\n" +
                "376,\n" +
                "323,\n" +
                "243,\n" +
                "181,\n" +
                "164,\n" +
                "98,\n" +
                "27,\n" +
                "641,\n" +
                "611,\n" +
                "564,\n" +
                "502,\n" +
                "455,\n" +
                "402,\n" +
                "348,\n" +
                "303,\n" +
                "249,\n" +
                "198,\n" +
                "140,\n" +
                "102,\n" +
                "49,\n" +
                "653,\n" +
                "605,\n" +
                "555,\n" +
                "504,\n" +
                "454,\n" +
                "355,\n" +
                "312,\n" +
                "266,\n" +
                "209,\n" +
                "158,\n" +
                "112,\n" +
                "60,\n" +
                "13,\n" +
                "621,\n" +
                "569,\n" +
                "516,\n" +
                "468,\n" +
                "418,\n" +
                "357,\n" +
                "305,\n" +
                "237,\n" +
                "324,\n" +
                "436,\n" +
                "356,\n" +
                "222,\n" +
                "60,\n" +
                "494,\n" +
                "236,\n" +
                "510,\n" +
                "208,\n" +
                "11,\n" +
                "560,\n" +
                "476,\n" +
                "419,\n" +
                "259,\n" +
                "158,\n" +
                "93,\n" +
                "35,\n" +
                "42,\n" +
                "9,\n" +
                "599,\n" +
                "591,\n" +
                "544,\n" +
                "501,\n" +
                "457,\n" +
                "418,\n" +
                "374,\n" +
                "319,\n" +
                "279,\n" +
                "217,\n" +
                "186,\n" +
                "118,\n" +
                "93,\n" +
                "36,\n" +
                "641,\n" +
                "355,\n" +
                "312,\n" +
                "266,\n" +
                "209,\n" +
                "158,\n" +
                "112,\n" +
                "60,\n" +
                "13,\n" +
                "621,\n" +
                "569,\n" +
                "516,\n" +
                "468,\n" +
                "418,\n" +
                "357,\n" +
                "305,\n" +
                "237,\n" +
                "324,\n" +
                "436,\n" +
                "356,\n" +
                "222,\n" +
                "60,\n" +
                "494,\n" +
                "236,\n" +
                "510,\n" +
                "208,\n" +
                "11,\n" +
                "560,\n" +
                "476,\n" +
                "419,\n" +
                "259,\n" +
                "158,\n" +
                "93,\n" +
                "35,\n" +
                "42,\n" +
                "9,\n" +
                "599,\n" +
                "591,\n" +
                "544,\n" +
                "501,\n" +
                "457,\n" +
                "418,\n" +
                "374,\n" +
                "319,\n" +
                "279,\n" +
                "217,\n" +
                "186,\n" +
                "118,\n" +
                "93,\n" +
                "36,\n" +
                "641,\n" +
                "555,\n" +
                "499,\n" +
                "452,\n" +
                "403,\n" +
                "343,\n" +
                "293,\n" +
                "246,\n" +
                "203,\n" +
                "149,\n" +
                "94,\n" +
                "41,\n" +
                "655,\n" +
                "606,\n" +
                "552,\n" +
                "503,\n" +
                "455,\n" +
                "402,\n" +
                "361,\n" +
                "330,\n" +
                "291,\n" +
                "254,\n" +
                "193,\n" +
                "156,\n" +
                "125,\n" +
                "68,\n" +
                "610,\n" +
                "484,\n" +
                "375,\n" +
                "312,\n" +
                "259,\n" +
                "201,\n" +
                "162,\n" +
                "126,\n" +
                "87,\n" +
                "15,\n" +
                "606,\n" +
                "565,\n" +
                "546,\n" +
                "517,\n" +
                "471,\n" +
                "416,\n" +
                "366,\n" +
                "316,\n" +
                "272,\n" +
                "217,\n" +
                "164,\n" +
                "115,\n" +
                "69,\n" +
                "34,\n" +
                "643,\n" +
                "550,\n" +
                "489,\n" +
                "435,\n" +
                "396,\n" +
                "333,\n" +
                "280,\n" +
                "228,\n" +
                "185,\n" +
                "123,\n" +
                "71,\n" +
                "20,\n" +
                "618,\n" +
                "569,\n" +
                "518,\n" +
                "470,\n" +
                "415,\n" +
                "368,\n" +
                "323,\n" +
                "262,\n" +
                "218,\n" +
                "169,\n" +
                "118,\n" +
                "68,\n" +
                "20,\n" +
                "622,\n" +
                "569,\n" +
                "521,\n" +
                "463,\n" +
                "414,\n" +
                "365,\n" +
                "309,\n" +
                "258,\n" +
                "205,\n" +
                "158,\n" +
                "113,\n" +
                "59,\n" +
                "12,\n" +
                "605,\n" +
                "556,\n" +
                "512,\n" +
                "457,\n" +
                "411,\n" +
                "357,\n" +
                "309,\n" +
                "265,\n" +
                "218,\n" +
                "171,\n" +
                "122,\n" +
                "74,\n" +
                "29,\n" +
                "588,\n" +
                "540,\n" +
                "485,\n" +
                "443,\n" +
                "389,\n" +
                "340,\n" +
                "287,\n" +
                "240,\n" +
                "187,\n" +
                "137,\n" +
                "90,\n" +
                "43,\n" +
                "644,\n" +
                "599,\n" +
                "554,\n" +
                "508,\n" +
                "453,\n" +
                "407,\n" +
                "355,\n" +
                "302,\n" +
                "254,\n" +
                "203,\n" +
                "146,\n" +
                "93,\n" +
                "48,\n" +
                "648,\n" +
                "601,\n" +
                "551,\n" +
                "498,\n" +
                "453,\n" +
                "381,\n" +
                "381,\n" +
                "316,\n" +
                "288,\n" +
                "174,\n" +
                "31,\n" +
                "633,\n" +
                "605,\n" +
                "568,\n" +
                "494,\n" +
                "469,\n" +
                "401,\n" +
                "368,\n" +
                "314,\n" +
                "259,\n" +
                "217,\n" +
                "175,\n" +
                "130,\n" +
                "89,\n" +
                "37,\n" +
                "581,\n" +
                "520,\n" +
                "431,\n" +
                "312,\n" +
                "334,\n" +
                "344,\n" +
                "485,\n" +
                "455,\n" +
                "463,\n" +
                "438,\n" +
                "414,\n" +
                "360,\n" +
                "279,\n" +
                "207,\n" +
                "140,\n" +
                "103,\n" +
                "68,\n" +
                "21,\n" +
                "629,\n" +
                "585,\n" +
                "541,\n" +
                "491,\n" +
                "438,\n" +
                "399,\n" +
                "355,\n" +
                "301,\n" +
                "255,\n" +
                "211,\n" +
                "172,\n" +
                "115,\n" +
                "59,\n" +
                "10,\n" +
                "616,\n" +
                "567,\n" +
                "525,\n" +
                "484,\n" +
                "436,\n" +
                "373,\n" +
                "307,\n" +
                "243,\n" +
                "188,\n" +
                "137,\n" +
                "85,\n" +
                "33,\n" +
                "642,\n" +
                "588,\n" +
                "546,\n" +
                "496,\n" +
                "442,\n" +
                "400,\n" +
                "295,\n" +
                "240,\n" +
                "194,\n" +
                "137,\n" +
                "86,\n" +
                "35,\n" +
                "635,\n" +
                "580,\n" +
                "530,\n" +
                "476,\n" +
                "422,\n" +
                "366,\n" +
                "316,\n" +
                "267,\n" +
                "217,\n" +
                "169,\n" +
                "125,\n" +
                "71,\n" +
                "22,\n" +
                "637,\n" +
                "575,\n" +
                "532,\n" +
                "484,\n" +
                "440,\n" +
                "387,\n" +
                "336,\n" +
                "293,\n" +
                "243,\n" +
                "194,\n" +
                "144,\n" +
                "96,\n" +
                "47,\n" +
                "643,\n" +
                "600,\n" +
                "553,\n" +
                "501,\n" +
                "451,\n" +
                "401,\n" +
                "357,\n" +
                "307,\n" +
                "257,\n" +
                "202,\n" +
                "149,\n" +
                "101,\n" +
                "48,\n" +
                "650,\n" +
                "600,\n" +
                "551,\n" +
                "502,\n" +
                "447";

        // The text has no trailing comma, so split yields one token per number and no empty last
        // token. Every token after the first starts with a newline, for example "\n148".
        String[] sampleValues=samples.split(",");
        // Each token becomes one point, so the point count equals the number of values in the
        // text.
        for (int i = 0; i < sampleValues.length; i++) {
            // Float.valueOf trims the leading newline before parsing. x is the token index and y
            // is the value times 50, so "197" and "\n148" become (0, 9850) and (1, 7400). A token
            // that is not a number makes it throw NumberFormatException.
            Entry entry = new Entry(i, Float.valueOf(sampleValues[i])*50);
            entries.add(entry);
        }
        // The entries were added with rising x, the order a line data set expects for drawing.
        LineDataSet dataSet = new LineDataSet(entries, "");

        //设置lineChart的各个属性
        lineChart.setBackgroundColor(getResources().getColor(R.color.black));        //设置背景色
        // The border color only shows because setDrawBorders(true) right after it turns borders
        // on.
        lineChart.setBorderColor(getResources().getColor(R.color.white));            //设置边框颜色
        lineChart.setDrawBorders(true);                            //设置是否绘制边框
        // Dragging is off here, and setTouchEnabled(false) further down turns off all touch
        // handling as well.
        lineChart.setDragEnabled(false);                            //设置图表是否能用手拖动

        xAxis = lineChart.getXAxis();                                                                                            //获取X轴
        leftAxis = lineChart.getAxisLeft();  //获取左侧Y轴
        rightAxis = lineChart.getAxisRight();//获取右侧Y轴
        // Places the x-axis labels below the plot area.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);    //设置X轴的位置

        rightAxis.G();
        legend = lineChart.getLegend();                                                                                            //获取图例
        legend.G();
        legend.h();

        // WORD_COLOR is passed here and in the left-axis calls below, so changing that constant
        // changes all of them together.
        dataSet.c(WORD_COLOR);
        dataSet.i(WORD_COLOR);
        dataSet.T();
        dataSet.E();
        dataSet.J();

        xAxis.j();
        xAxis.b(20);
        xAxis.b();
        // 左侧Y轴
        leftAxis.j();
        leftAxis.b(20);
        leftAxis.O();
        // Uses the same WORD_COLOR as the data set calls above.
        leftAxis.e(WORD_COLOR);
        leftAxis.R();
        leftAxis.f();
        leftAxis.a(WORD_COLOR);
        dataSet.V();
        dataSet.o();
        dataSet.m();
        // This call on the data set runs after the earlier one with WORD_COLOR, this time with the
        // green resource color.
        dataSet.c(getResources().getColor(R.color.green));
        // With touch off, no gesture reaches the chart, so it is display only.
        lineChart.setTouchEnabled(false);         //设置是否可以触摸

        dataSet.r();
        // A new Description object is prepared and set on the chart in place of the chart's
        // default one.
        Description description = new Description();
        description.G();
        lineChart.setDescription(description);   //设置描述
        // Cubic Bezier mode draws smoothed curves between the points instead of straight segments.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);   //设置曲线样式，曲线平滑
        // The chart receives exactly one data set, wrapped in this LineData.
        LineData chartData = new LineData(dataSet);
        lineChart.setData(chartData);
        // setData alone does not redraw; invalidate makes the chart draw the new data.
        lineChart.invalidate();                                                     //刷新图表

    }


}
