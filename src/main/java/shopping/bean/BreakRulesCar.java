package shopping.bean;

/**
 * Holder of the traffic-violation record type shown by BreakRulesResultAdapter.
 */
public class BreakRulesCar {

    /** Holder of the violation list entries. */
    public static class ResultEntity {

        /**
         * One violation: when and where, what was done, the points deducted (fen) and the fine.
         */
        public static class ListsEntity {
            private String date;
            private String area;
            private String act;
            private String fen;
            private String money;

            public String getDate() {
                return date;
            }

            public String getArea() {
                return area;
            }

            public String getAct() {
                return act;
            }

            public String getFen() {
                return fen;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
