/*
 * Groups a list of RepayPeriod entries with two String fields. Nothing ties repayent_number to
 * periods.size(), so the two can disagree, for example "12" beside a list of 3.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class RepayentPlan {
    private List<RepayPeriod> periods;

    private String repay_method;

    private String repayent_number;

    public List<RepayPeriod> getPeriods() {
        return periods;
    }

    public String getRepay_method() {
        return repay_method;
    }

    public String getRepayent_number() {
        return repayent_number;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setPeriods(List<RepayPeriod> periods) {
        this.periods = periods;
    }

    public void setRepay_method(String repay_method) {
        this.repay_method = repay_method;
    }

    public void setRepayent_number(String repayent_number) {
        this.repayent_number = repayent_number;
    }
}
