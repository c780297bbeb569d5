package QuavaTro.Verif.Src;

import QuavaTro.Global.Src.Type;

public class ResultatUnaireCompatible {

    /**
     * contient true si l'opération arithmétique unaire est compatible, false sinon
     */
    private boolean ok;
    //contient le type du résultat de l'opération arithmétique unaire, uniquement si ok est true
    private Type typeRes;


    /**
     * Starts with ok false and typeRes null, so an unset result reads as incompatible.
     */
    public ResultatUnaireCompatible() {
    }

    boolean getOk() {
        return ok;
    }

    Type getTypeRes() {
        return typeRes;
    }

    void setOk(boolean ok) {
        this.ok = ok;
    }

    void setTypeRes(Type typeRes) {
        this.typeRes = typeRes;
    }


}
