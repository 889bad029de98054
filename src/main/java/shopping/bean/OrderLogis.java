/*
 * Holds a shipment tracking result: a numeric code, several text status fields, values named com
 * and nu, a trace description, and a list of DataEntity trace entries. Each accessor only stores
 * or returns its field, so no status is derived from the entries.
 */
package shopping.bean;

import java.util.List;

public class OrderLogis {


    private String message;
    private String state;
    private String status;
    private String condition;
    /**
     * code is the only int at this level; state, status and ischeck are Strings, so checks against
     * them are text comparisons.
     */
    private int code;
    private String com;
    private String nu;
    private String tracedesc;
    private String ischeck;
    /**
     * Stored and returned by reference, and null until setData runs, so callers iterating it must
     * check for null first.
     */
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTracedesc() {
        return tracedesc;
    }

    public void setTracedesc(String tracedesc) {
        this.tracedesc = tracedesc;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getCondition() {
        return condition;
    }

    public String getIscheck() {
        return ischeck;
    }

    public String getCom() {
        return com;
    }

    public String getNu() {
        return nu;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One trace entry. time, ftime, date and week are separate Strings and none is derived from
     * another, so a caller that needs date and week must set them itself.
     */
    public static class DataEntity {

        private String time;
        private String ftime;
        private String context;
        /**
         * Declared as Object, so any value passed to setLocation is kept without conversion, and
         * readers must check its type before use.
         */
        private Object location;
        private String date;
        private String week;

        public String getHiddenClass() {
            return hiddenClass;
        }

        public void setHiddenClass(String hiddenClass) {
            this.hiddenClass = hiddenClass;
        }

        /**
         * Declared after its accessors, which has no effect; it stays null until setHiddenClass is
         * called.
         */
        private String hiddenClass;

        public void setTime(String time) {
            this.time = time;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public String getTime() {
            return time;
        }

        public String getFtime() {
            return ftime;
        }

        public String getContext() {
            return context;
        }

        public Object getLocation() {
            return location;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getWeek() {
            return week;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }
}
