/*
 * Returns one 1-based page of test records as a new list, copying records from the computed start
 * index up to the page end or the end of the list. A page number past the last page is clamped to
 * the last page. A null or empty input yields null, not an empty list, and the page size must be
 * positive for the division below.
 */
package com.norvodor.norvodor.utils;

import com.norvodor.norvodor.greendao.entity.TestResult;

import java.util.ArrayList;
import java.util.List;

public final class Paginator {

    public static List<TestResult> page(List<TestResult> records, Integer pagenum, Integer pagesize) {
        // 传入的参数对象为null就直接返回
        if (records == null) {
            return null;
        }

        // 总记录数为0就直接返回
        if (records.size() == 0) {
            return null;
        }

        List<TestResult> result;

        // 总记录数及总页数
        Integer totalcount = records.size();
        Integer totalpage;

        // 记录当前页的开始
        int startindex = 0;
        int endindex = 0;

        // 计算总页数
        if (totalcount % pagesize == 0) {
            totalpage = totalcount / pagesize;
        } else {
            totalpage = totalcount / pagesize + 1;
        }

        // 页码大于总页数则将页码置为总页数
        if (pagenum > totalpage) {
            pagenum = totalpage;
        }

        // 计算开始条数和结束条数
        if (!pagenum.equals(totalpage)) {
            // Example: 25 records with page size 10 give 3 pages. Page 2 copies indices 10–19, and
            // page 3 (or any larger page number, after clamping) copies indices 20–24.
            startindex = ((pagenum - 1) * pagesize);
            endindex = (startindex + pagesize);
        } else {
            startindex = ((pagenum - 1) * pagesize);
            endindex = (totalcount);
        }

        result = new ArrayList<>();
        // 进行分页并赋值
        for (int i = startindex; i < endindex; i++) {
            result.add(records.get(i));
        }

        return result;
    }
}
