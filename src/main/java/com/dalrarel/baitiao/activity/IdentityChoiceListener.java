package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PercentChoiceListener;

/**
 * Percent choice listener for IdentityCertificationAcitvity that keeps the index it was created
 * with. Each onSelect method switches on that index, and every branch, including indexes with no
 * case, returns without touching the activity or any state.
 */
class IdentityChoiceListener implements PercentChoiceListener {
    private final IdentityCertificationAcitvity activity;
    /**
     * Some methods list cases 1 to 5 and others only 1 and 2; any other value falls through their
     * switch unmatched.
     */
    private final int index;

    IdentityChoiceListener(IdentityCertificationAcitvity identityCertificationAcitvity, int i) {
        activity = identityCertificationAcitvity;
        index = i;
    }

    /**
     * The percent argument is not read in any of the onSelect methods; the method itself names the
     * chosen step.
     */
    @Override
    public void onSelect10(int percent) {
        switch (index) {
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onSelect20(int percent) {
        switch (index) {
            case 1:
                break;
            case 2:
                break;
            case 3:

                break;
            case 4:

                break;
            case 5:

                break;
        }
    }

    @Override
    public void onSelect40(int percent) {
        switch (index) {
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onSelect50(int percent) {
        switch (index) {
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onSelect30(int percent) {
        switch (index) {
            case 1:
                break;
            case 2:
                break;
            case 3:

                break;
            case 4:

                break;
            case 5:

                break;
        }
    }

    @Override
    public void onSelect60(int percent) {
        switch (index) {
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onSelect70(int percent) {
        switch (index) {
            case 1:
                break;
            case 2:
                break;
            case 3:

                break;
            case 4:

                break;
            case 5:

                break;
        }
    }

    @Override
    public void onSelect80(int percent) {
        switch (index) {
            case 1:
                break;
            case 2:
                break;
            case 3:

                break;
            case 4:

                break;
            case 5:

                break;
        }
    }

    @Override
    public void onSelect90(int percent) {
        switch (index) {
            case 1:
                break;
            case 2:
                break;
            case 3:

                break;
            case 4:

                break;
            case 5:

                break;
        }
    }

    @Override
    public void onSelect100(int percent) {
        switch (index) {
            case 1:
                break;
            case 2:
                break;
            case 3:

                break;
            case 4:

                break;
            case 5:

                break;
        }
    }
}
