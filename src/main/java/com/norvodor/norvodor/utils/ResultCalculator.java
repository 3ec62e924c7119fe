/*
 * Turns raw hex reading strings into measured values using a TestItems configuration. Each reading
 * is cut into 12-character chunks, one per light channel, and the last 8 hex digits of each chunk
 * are reinterpreted as float absorbance bits. A configured formula combines selected channels into
 * an intermediate value, which is then mapped linearly with K and B, either directly or as a rate
 * between consecutive readings. A primary path and a backup path have separate settings and
 * histories but share the reading counter, so the primary result must be computed before the
 * backup for each reading. averageMiddle and averageBackUp average configured 1-based ranges of a
 * list.
 */
package com.norvodor.norvodor.utils;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.greendao.entity.TestItems;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import static java.lang.Math.log10;
import static java.lang.Math.pow;

public final class ResultCalculator  {

    @SuppressWarnings("FieldCanBeLocal")
    private Context context;
    /**
     * Supplies the formula IDs, channel parameters, M, K, B, step mode, time interval and
     * averaging ranges; only the two-argument constructor sets it, and every calculation method
     * dereferences it.
     */
    private TestItems config;

    /**
     * Intermediate formula values from computeResult, one per call in call order; the rate mode
     * reads the latest entries by calcCount.
     */
    List<Double> results = new ArrayList<>();
    /**
     * Same history for computeBackUpResult; its rate mode indexes it with calcCount, so it needs
     * exactly one entry per computeResult call to stay aligned.
     */
    List<Double> backUpResults = new ArrayList<>();

    /**
     * Number of computeResult calls on this instance; nothing in this class resets it.
     */
    int calcCount=0;

    public ResultCalculator() {
    }

    public ResultCalculator(Context context, TestItems config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Averages the elements at 1-based positions testStart through testEnd inclusive; e.g.
     * testStart 3 and testEnd 5 sum indices 2, 3 and 4 and divide by 3. The list must hold at
     * least testEnd elements.
     */
    public final double averageMiddle(ArrayList<Double> middleList) {
        double sum = 0;
        double middle;
        int testStart = 0;
        int testEnd = 0;
        Logger.d("middleList 共有：" + middleList.size() + " == 计算最终结果开始 start");
        testStart = this.config.getTestStart();
        testEnd = this.config.getTestEnd();
        for (int i = testStart - 1; i < testEnd; i++) {
            sum += middleList.get(i);
            Logger.d("temp的值为：" + sum);
        }
        middle = sum / (testEnd - testStart + 1);
        Logger.d("计算最终结果开始end  , 计算值为：  " + middle);
        return middle;

    }

    /**
     * Same averaging as averageMiddle over the backup range, 1-based and inclusive; e.g.
     * backupStart 1 and backupEnd 4 average indices 0–3.
     */
    public final double averageBackUp(ArrayList<Double> middleList) {
        double sum = 0;
        int BackUpStart = this.config.getBackupStart();
        int BackUpEnd = this.config.getBackupEnd();
        for (int i = BackUpStart - 1; i < BackUpEnd; i++) {
            sum += middleList.get(i);
            Logger.d("tempBackUp的值为：" + sum);
        }
        return sum / (BackUpEnd - BackUpStart + 1);

    }

    /**
     * 根据吸光度计算结果
     *
     * @param resultdata 原始数据
     * @return double型的计算结果
     */
    public final double computeResult(String resultdata) {
        // Counted first, so after this call's append the rate mode sees calcCount equal to the
        // size of results.
        calcCount++;
        List<Float> absorbance = new ArrayList<>();
        // The placeholder at index 0 makes the absorbance list 1-based: channel n lands at index
        // n+1, matching the 1-based numbers in the parameters string.
        absorbance.add((float) 0);
        // The channel count comes from the device, so resultdata must hold at least 12 × lightNum
        // characters, or substring throws.
        int lightNum = DeviceInfo.getInstance().lightNum;
        for (int n = 0; n < lightNum; n++) {
            String curr = "";
            int curr_start;
            int curr_end;
            // Both branches give chunk n the range n*12 to n*12+12; e.g. n = 2 reads characters
            // 24–35.
            if (n == 0) {
                curr_start = 0;
                curr_end = 12;
            } else {
                curr_start = n * 12;
                curr_end = curr_start + 12;
            }
            curr = resultdata.substring(curr_start, curr_end);
            // Characters 4–11 of the chunk are 8 hex digits, which is 32 bits. intValue keeps the
            // low 32 bits of the BigInteger, so patterns above 7FFFFFFF become negative ints and
            // intBitsToFloat still receives the exact bit pattern.
            String floatBits = curr.substring(4, curr.length());
            float absorbanceValue = Float.intBitsToFloat(new BigInteger(floatBits, 16).intValue());
            Logger.d("第" + n + "个absorbanceValue数为：" + absorbanceValue);
            absorbance.add(absorbanceValue);
        }
        double res;
        double resultA = 0;
        int formulaID = this.config.getFormulaID();
        //取下需要进行计算的波长
        String[] paramter = this.config.getParameters().split(",", 0);
        // If M is unset it stays 0, so e.g. formula 4 returns a1 alone and formula 6 returns a1 /
        // a2.
        float m = 0;
        if (this.config.getValueM() != null) {
            m = this.config.getValueM();
        }
        float a1;
        float a2;
        float a3;
        // An unknown formula ID falls to default and leaves resultA at 0, which is still recorded
        // in results.
        switch (formulaID) {
            case 1:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                resultA = a1;
                break;
            case 2:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                resultA = (a1 - a2);
                break;
            case 3:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                resultA = (a1 / a2);
                break;
            case 4:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                resultA = (a1 + (m * a2));
                break;
            case 5:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                resultA = (a1 + (m * a2) - ((m + 1) * a3));
                break;
            case 6:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                // A zero denominator yields 0 instead of dividing; formulas 7–10 use the same
                // guard.
                if (a2 + (m * a3) == 0) {
                    resultA = 0;
                } else {
                    resultA = ((a1 + (m * a3)) / (a2 + (m * a3)));
                }
                break;
            case 7:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                if (a2 + (m * a3) == 0) {
                    resultA = 0;
                } else {
                    // The square root of the ratio.
                    resultA = pow(((a1 + (m * a3)) / (a2 + (m * a3))), 0.5);
                }
                break;
            case 8:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                if (a2 + (m * a3) == 0) {
                    resultA = 0;
                } else {
                    resultA = pow(((a1 + (m * a3)) / (a2 + (m * a3))), 2);
                }
                break;
            case 9:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                if (a2 + (m * a3) == 0) {
                    resultA = 0;
                } else {
                    resultA = pow(((a1 + (m * a3)) / (a2 + (m * a3))), 3);
                }
                break;
            case 10:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                if (a2 + (m * a3) == 0) {
                    resultA = 0;
                } else {
                    // The ratio is computed in float, and log10 is taken only for a positive
                    // ratio, so a zero or negative ratio also gives 0. E.g. a1 0.8, a2 0.08 and m
                    // 0 give resX 10 and resultA about 1.
                    float resX = ((a1 + (m * a3)) / (a2 + (m * a3)));
                    if (resX > 0) {
                        resultA = log10(resX);
                    } else {
                        resultA = 0;
                    }
                }
                Logger.d("A2：" + a2);
                Logger.d("公式10 Caculation：resX：" + resultA);
                break;
            case 11:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                resultA = pow((a1 + (m * a2)), 2);
                Logger.d("A1：" + a1);
                Logger.d("A1：" + a1);
                Logger.d("A2：" + a2);
                Logger.d("公式11 Caculation：resX：" + resultA);
                break;
            default:
                break;
        }
        // Recorded before the K/B mapping so the rate mode can take differences of raw formula
        // values across calls.
        results.add(resultA);

        float k = this.config.getFormulaK();
        float b = this.config.getFormulaB();
        //需要使用到K和B参数
        if (this.config.getFormulaStep() == 1) {
            res = (k * resultA + b);
        } else if (this.config.getFormulaStep() == 2) {
            int timeInterval = this.config.getTimeInterval();
            if (calcCount == 1) {
                double facK;
                // The first reading has no predecessor, so its own value over the interval serves
                // as the rate.
                facK = results.get(calcCount - 1) / timeInterval * 1000;
                res = (k * facK + b);
            } else if (calcCount > 1) {
                double facK;
                // This is the change since the previous reading per interval, scaled by 1000. E.g.
                // values 0.10 then 0.16 with timeInterval 30 give 0.06 / 30 × 1000 = 2.0, then
                // k·2.0 + b.
                facK = (results.get(calcCount - 1) - results.get(calcCount - 2)) / timeInterval * 1000;
                res = (k * facK + b);
            } else {
                res = ((double) k * 0 + (double) b);
            }

        } else {
            res = 0;
        }
        return res;
    }

    /**
     * 根据吸光度计算备用结果
     *
     * @param resultdata 原始数据
     * @return double型的计算结果
     */
    public final double computeBackUpResult(String resultdata) {


        // Mirrors computeResult but always decodes 8 channels regardless of the device count, so
        // resultdata needs at least 96 characters. It does not increment calcCount.
        List<Float> absorbance = new ArrayList<>();
        absorbance.add((float) 0);
        int bacUpLightNum = 8;
        for (int n = 0; n < bacUpLightNum; n++) {
            String curr = "";
            int curr_start;
            int curr_end;
            if (n == 0) {
                curr_start = 0;
                curr_end = 12;
            } else {
                curr_start = n * 12;
                curr_end = curr_start + 12;
            }
            curr = resultdata.substring(curr_start, curr_end);
            String floatBits = curr.substring(4, curr.length());
            float absorbanceValue = Float.intBitsToFloat(new BigInteger(floatBits, 16).intValue());
            Logger.d("第" + n + "个absorbanceValue数为：" + absorbanceValue);
            absorbance.add(absorbanceValue);
        }
        double res;
        double resultA = 0;
        // Formula numbering and channel indexing match computeResult. The ID, parameters, M, K, B
        // and step come from the backup settings, while the time interval is shared with the
        // primary path.
        int formulaID = this.config.getBackupFormulaID();
        //取下需要进行计算的波长
        String[] paramter = this.config.getBackupParameters().split(",", 0);
        float m = 0;
        if (this.config.getBackupM() != null) {
            m = this.config.getBackupM();
        }
        float a1;
        float a2;
        float a3;
        switch (formulaID) {
            case 1:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                resultA = a1;
                break;
            case 2:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                resultA = (a1 - a2);
                break;
            case 3:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                resultA = (a1 / a2);
                break;
            case 4:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                resultA = (a1 + (m * a2));
                break;
            case 5:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                resultA = (a1 + (m * a2) - ((m + 1) * a3));
                break;
            case 6:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                if (a2 + (m * a3) == 0) {
                    resultA = 0;
                } else {
                    resultA = ((a1 + (m * a3)) / (a2 + (m * a3)));
                }
                break;
            case 7:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                if (a2 + (m * a3) == 0) {
                    resultA = 0;
                } else {
                    resultA = pow(((a1 + (m * a3)) / (a2 + (m * a3))), 0.5);
                }
                break;
            case 8:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                if (a2 + (m * a3) == 0) {
                    resultA = 0;
                } else {
                    resultA = pow(((a1 + (m * a3)) / (a2 + (m * a3))), 2);
                }
                break;
            case 9:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                if (a2 + (m * a3) == 0) {
                    resultA = 0;
                } else {
                    resultA = pow(((a1 + (m * a3)) / (a2 + (m * a3))), 3);
                }
                break;
            case 10:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                a3 = absorbance.get(Integer.valueOf(paramter[2]));
                if (a2 + (m * a3) == 0) {
                    resultA = 0;
                } else {
                    float resX = ((a1 + (m * a3)) / (a2 + (m * a3)));
                    if (resX > 0) {
                        resultA = log10(resX);
                    } else {
                        resultA = 0;
                    }
                }
                break;
            case 11:
                a1 = absorbance.get(Integer.valueOf(paramter[0]));
                a2 = absorbance.get(Integer.valueOf(paramter[1]));
                resultA = pow((a1 + (m * a2)), 2);
                break;
            default:
                break;
        }
        // Appended before the mapping; the rate mode reads it at calcCount - 1, which assumes this
        // history is as long as results.
        backUpResults.add(resultA);

        float k = this.config.getBackupFormulaK();
        float b = this.config.getBackupFormulaB();
        //需要使用到K和B参数
        if (this.config.getBackupFormulaStep() == 1) {
            // E.g. backup K 1.5, B 0.2 and resultA 0.4 give 0.8; step 2 instead differences the
            // last two backup values, e.g. 0.20 then 0.26 over timeInterval 30 give a rate of 2.0.
            res = (k * resultA + b);
        } else if (this.config.getBackupFormulaStep() == 2) {
            int timeInterval = this.config.getTimeInterval();
            // calcCount comes from computeResult, so computeResult must have been called first
            // for the same reading.
            if (calcCount == 1) {
                double facK;
                facK = backUpResults.get(calcCount - 1) / timeInterval * 1000;
                res = (k * facK + b);
            } else if (calcCount > 1) {
                double facK;
                facK = (backUpResults.get(calcCount - 1) - backUpResults.get(calcCount - 2)) / timeInterval * 1000;
                res = (k * facK + b);
            } else {
                res = ((double) k * 0 + (double) b);
            }

        } else {
            res = 0;
        }
        return res;
    }

}
