/*
 * Shows a demo line chart. onCreate sets up the title bar with a back action that finishes the
 * activity, then configures the chart, its axes and its legend. It then builds ten sample
 * IncomeBean records and passes them to showIncomeChart, which turns them into chart entries. The
 * label formatters there capture the income list. They map a float x value back to a record by
 * index modulo the list size: the X axis shows that record's date, and each data point shows its
 * text.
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
import com.norvodor.norvodor.bean.DateUtil;
import com.norvodor.norvodor.bean.IncomeBean;

import java.util.ArrayList;
import java.util.List;

public class LineChartActivity extends BaseActivity {

  /**
   * The axes are stored in onCreate and used by showIncomeChart, so that method must run only
   * after they are assigned.
   */
  private LineChart chart;
  private XAxis xAxis;
  private YAxis leftAxis;
  private YAxis rightAxis;
  private Legend legend;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_line_chart_demo);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    initTitleBar();
    setTitle("折线图Demo");
    setBackListener(new BackAction() {
      @Override
      public void onBack() {
        finish();
      }
    });
    // bind runs after setContentView, so the layout's views already exist when it looks them up.
    ButterKnife.bind(this);
    chart = (LineChart) findViewById(R.id.lineChart);
    chart.setDrawGridBackground(false);//不绘制网格背景
    chart.setDrawBorders(false);//不绘制边框
    chart.setDragEnabled(false);//禁止拖拽
    chart.setTouchEnabled(true);//允许触摸
    chart.d(2500);
    chart.c(1500);
    xAxis = chart.getXAxis();
    leftAxis = chart.getAxisLeft();
    rightAxis = chart.getAxisRight();
    //坐标轴样式
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴坐标在底部
    xAxis.x();
    xAxis.p();
    leftAxis.x();
    rightAxis.x();
    rightAxis.G();
    //设置图例
    legend = chart.getLegend();
    //设置图例图标样式
    legend.d(Legend.b_2.LINE$66074ef3);
    legend.D();
    //设置图例在底部
    legend.b(Legend.e_2.BOTTOM$781b2e88);
    legend.a(Legend.c_2.LEFT$5fa68dda);
    legend.c(Legend.d.HORIZONTAL$2905256b);
    legend.h();

    //渲染数据
    List<IncomeBean> incomes = new ArrayList<>();
    // Each sample record is built from its index. For i = 3 the trade date is "20180503", the
    // value 23 and the show text "3". Indices 0 and 5 get the texts "< 4.00" and "> 10.00"
    // instead.
    for (int i = 0; i < 10; i++) {
      IncomeBean ib = new IncomeBean();
      ib.setTradeDate("2018050" + i);
      ib.setValue(20 + i);
      if (i == 0) {
        ib.setShowValue("< 4.00");
      } else if (i == 5) {
        ib.setShowValue("> 10.00");
      } else {
        ib.setShowValue(String.valueOf(i));
      }
      incomes.add(ib);
    }
    showIncomeChart(incomes, "我的收益");
  }

  @Override
  public void onClick(View view) {
  }

  private void showIncomeChart(final List<IncomeBean> incomes, String name) {
    // x is the list index and y the value as a float, so the ten samples become Entry(0, 20f)
    // through Entry(9, 29f).
    List<Entry> entries = new ArrayList<>();
    for (int i = 0; i < incomes.size(); i++) {
      IncomeBean ib = incomes.get(i);
      Entry entry = new Entry(i, (float) ib.getValue());
      entries.add(entry);
    }
    xAxis.c(incomes.size());
    xAxis.b();
    xAxis.a(new com.github.mikephil.charting.c.e() {
      @Override
      public String a(float value) {
        // The value is truncated to int and reduced modulo the size, so it stays a valid index.
        // For example, 12.0 with ten records picks record 2. The list must not be empty, since its
        // size is the divisor.
        return DateUtil.formatDateToMD(incomes.get((int) value % incomes.size()).getTradeDate());
      }
    });//X坐标显示自定义数据源
    leftAxis.b(10);
    leftAxis.O();
    leftAxis.e(Color.GRAY);
    leftAxis.R();
    leftAxis.f();
    leftAxis.a(Color.GRAY);
    leftAxis.a(new com.github.mikephil.charting.c.e() {
      @Override
      public String a(float value) {
        // The value is truncated toward zero before the percent sign is added, so 23.7 is shown as
        // "23%".
        return (int) value + "%";
      }
    });//Y坐标显示自定义数据源
    //通过坐标集合数据/设置：ICubicLineDataSet类型的数据
    LineDataSet lineDataSet = new LineDataSet(entries, name);
    // mode holds the LINEAR constant, so the branch below uses CUBIC_BEZIER only if that constant
    // is null.
    final LineDataSet.Mode mode = LineDataSet.Mode.LINEAR;

    //设置：ICubicLineDataSet类的颜色
    lineDataSet.c(Color.CYAN);
    lineDataSet.i(Color.CYAN);

    lineDataSet.T();
    lineDataSet.E();
    lineDataSet.N();
    lineDataSet.a(10.0F);

    lineDataSet.V();
    lineDataSet.o();
    lineDataSet.m();

    Description description = new Description();
    description.G();
    chart.setDescription(description);

    if (mode == null) {
      lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    } else {
      lineDataSet.setMode(mode);
    }
    lineDataSet.a(new com.github.mikephil.charting.c.e() {
      @Override
      public String a(float value) {
        // The same index mapping returns the record's show text, so point 5 reads "> 10.00"
        // although its plotted value is 25.
        return incomes.get((int) value % incomes.size()).getShowValue();
      }
    });//数据点显示自定义文字
    LineData lineData = new LineData(lineDataSet);
    chart.setData(lineData);//重置ChartData
  }


}
