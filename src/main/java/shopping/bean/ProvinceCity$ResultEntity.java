/*
 * Maps the result object of the response, where each of 26 fixed JSON keys holds one province
 * entry, onto one field per key. Each field has its own entity type, and although these types
 * share the same shape, one cannot stand in for another, so code must call the getter for each key
 * it needs. Gson matches keys to fields by exact, case-sensitive name, and any key absent from the
 * JSON leaves its field null. For example, a result whose BJ object has two elements in citys
 * gives getBJ().getCitys().size() == 2, while getCQ() returns null when CQ is missing.
 */
package shopping.bean;

public class ProvinceCity$ResultEntity {

    private ProvinceCity$ResultEntity$AHEntity AH;

    private ProvinceCity$ResultEntity$BJEntity BJ;

    private ProvinceCity$ResultEntity$CQEntity CQ;

    private ProvinceCity$ResultEntity$FBEntity FB;

    private ProvinceCity$ResultEntity$FJEntity FJ;

    private ProvinceCity$ResultEntity$GDEntity GD;

    private ProvinceCity$ResultEntity$GSEntity GS;

    private ProvinceCity$ResultEntity$GXEntity GX;

    private ProvinceCity$ResultEntity$GZEntity GZ;

    /**
     * HAN, HN and HUN are separate keys bound to separate types. Gson keeps them apart because it
     * matches on the whole name.
     */
    private ProvinceCity$ResultEntity$HANEntity HAN;

    private ProvinceCity$ResultEntity$HLJEntity HLJ;

    private ProvinceCity$ResultEntity$HNEntity HN;

    private ProvinceCity$ResultEntity$HUNEntity HUN;

    private ProvinceCity$ResultEntity$JLEntity JL;

    private ProvinceCity$ResultEntity$JSEntity JS;

    private ProvinceCity$ResultEntity$LNEntity LN;

    private ProvinceCity$ResultEntity$NXEntity NX;

    private ProvinceCity$ResultEntity$QHEntity QH;

    private ProvinceCity$ResultEntity$SDEntity SD;

    private ProvinceCity$ResultEntity$SHEntity SH;

    private ProvinceCity$ResultEntity$SXEntity SX;

    private ProvinceCity$ResultEntity$XJEntity XJ;

    private ProvinceCity$ResultEntity$XSEntity XS;

    private ProvinceCity$ResultEntity$XZEntity XZ;

    private ProvinceCity$ResultEntity$YNEntity YN;

    /**
     * No map or list gathers these entries, so adding a key means a new field here plus a new
     * entity pair of classes and a new getter and setter.
     */
    private ProvinceCity$ResultEntity$ZJEntity ZJ;

    /**
     * Each getter returns the stored reference, or null for a key that was not present. Chaining
     * straight into getCitys without a null check throws a NullPointerException for such keys.
     */
    public ProvinceCity$ResultEntity$AHEntity getAH() {
        return AH;
    }

    public ProvinceCity$ResultEntity$BJEntity getBJ() {
        return BJ;
    }

    public ProvinceCity$ResultEntity$CQEntity getCQ() {
        return CQ;
    }

    public ProvinceCity$ResultEntity$FBEntity getFB() {
        return FB;
    }

    public ProvinceCity$ResultEntity$FJEntity getFJ() {
        return FJ;
    }

    public ProvinceCity$ResultEntity$GDEntity getGD() {
        return GD;
    }

    public ProvinceCity$ResultEntity$GSEntity getGS() {
        return GS;
    }

    public ProvinceCity$ResultEntity$GXEntity getGX() {
        return GX;
    }

    public ProvinceCity$ResultEntity$GZEntity getGZ() {
        return GZ;
    }

    public ProvinceCity$ResultEntity$HANEntity getHAN() {
        return HAN;
    }

    public ProvinceCity$ResultEntity$HLJEntity getHLJ() {
        return HLJ;
    }

    public ProvinceCity$ResultEntity$HNEntity getHN() {
        return HN;
    }

    public ProvinceCity$ResultEntity$HUNEntity getHUN() {
        return HUN;
    }

    public ProvinceCity$ResultEntity$JLEntity getJL() {
        return JL;
    }

    public ProvinceCity$ResultEntity$JSEntity getJS() {
        return JS;
    }

    public ProvinceCity$ResultEntity$LNEntity getLN() {
        return LN;
    }

    public ProvinceCity$ResultEntity$NXEntity getNX() {
        return NX;
    }

    public ProvinceCity$ResultEntity$QHEntity getQH() {
        return QH;
    }

    public ProvinceCity$ResultEntity$SDEntity getSD() {
        return SD;
    }

    public ProvinceCity$ResultEntity$SHEntity getSH() {
        return SH;
    }

    public ProvinceCity$ResultEntity$SXEntity getSX() {
        return SX;
    }

    public ProvinceCity$ResultEntity$XJEntity getXJ() {
        return XJ;
    }

    public ProvinceCity$ResultEntity$XSEntity getXS() {
        return XS;
    }

    public ProvinceCity$ResultEntity$XZEntity getXZ() {
        return XZ;
    }

    public ProvinceCity$ResultEntity$YNEntity getYN() {
        return YN;
    }

    /**
     * The getters and setters follow the same key order as the fields, AH through ZJ, so a new key
     * belongs in all three runs.
     */
    public ProvinceCity$ResultEntity$ZJEntity getZJ() {
        return ZJ;
    }

    /**
     * Each setter replaces the entry outright with no validation and accepts null, after which the
     * matching getter returns null.
     */
    public void setAH(ProvinceCity$ResultEntity$AHEntity AH) {
        this.AH = AH;
    }

    public void setBJ(ProvinceCity$ResultEntity$BJEntity BJ) {
        this.BJ = BJ;
    }

    public void setCQ(ProvinceCity$ResultEntity$CQEntity CQ) {
        this.CQ = CQ;
    }

    public void setFB(ProvinceCity$ResultEntity$FBEntity FB) {
        this.FB = FB;
    }

    public void setFJ(ProvinceCity$ResultEntity$FJEntity FJ) {
        this.FJ = FJ;
    }

    public void setGD(ProvinceCity$ResultEntity$GDEntity GD) {
        this.GD = GD;
    }

    public void setGS(ProvinceCity$ResultEntity$GSEntity GS) {
        this.GS = GS;
    }

    public void setGX(ProvinceCity$ResultEntity$GXEntity GX) {
        this.GX = GX;
    }

    public void setGZ(ProvinceCity$ResultEntity$GZEntity GZ) {
        this.GZ = GZ;
    }

    public void setHAN(ProvinceCity$ResultEntity$HANEntity HAN) {
        this.HAN = HAN;
    }

    public void setHLJ(ProvinceCity$ResultEntity$HLJEntity HLJ) {
        this.HLJ = HLJ;
    }

    public void setHN(ProvinceCity$ResultEntity$HNEntity HN) {
        this.HN = HN;
    }

    public void setHUN(ProvinceCity$ResultEntity$HUNEntity HUN) {
        this.HUN = HUN;
    }

    public void setJL(ProvinceCity$ResultEntity$JLEntity JL) {
        this.JL = JL;
    }

    public void setJS(ProvinceCity$ResultEntity$JSEntity JS) {
        this.JS = JS;
    }

    public void setLN(ProvinceCity$ResultEntity$LNEntity LN) {
        this.LN = LN;
    }

    public void setNX(ProvinceCity$ResultEntity$NXEntity NX) {
        this.NX = NX;
    }

    public void setQH(ProvinceCity$ResultEntity$QHEntity QH) {
        this.QH = QH;
    }

    public void setSD(ProvinceCity$ResultEntity$SDEntity SD) {
        this.SD = SD;
    }

    public void setSH(ProvinceCity$ResultEntity$SHEntity SH) {
        this.SH = SH;
    }

    public void setSX(ProvinceCity$ResultEntity$SXEntity SX) {
        this.SX = SX;
    }

    public void setXJ(ProvinceCity$ResultEntity$XJEntity XJ) {
        this.XJ = XJ;
    }

    public void setXS(ProvinceCity$ResultEntity$XSEntity XS) {
        this.XS = XS;
    }

    public void setXZ(ProvinceCity$ResultEntity$XZEntity XZ) {
        this.XZ = XZ;
    }

    public void setYN(ProvinceCity$ResultEntity$YNEntity YN) {
        this.YN = YN;
    }

    /**
     * Gson writes the fields directly by reflection and does not need these setters; they serve
     * code that builds a result by hand.
     */
    public void setZJ(ProvinceCity$ResultEntity$ZJEntity ZJ) {
        this.ZJ = ZJ;
    }
}
