package QuavaTro.Verif.Src;

import QuavaTro.Global.Src.Type;

public class ResultatBinaireCompatible extends ResultatArithCompatible {

    //contient le type du résultat de l'opération arithmétique binaire, uniquement si les types sont compatibles
    private Type typeRes;

    public ResultatBinaireCompatible() {
        super();
    }

    /**
     * typeRes stays null until setTypeRes is called, so read it only when compatible.
     */
    Type getTypeRes() {
        return typeRes;
    }

    void setTypeRes(Type typeRes) {
        this.typeRes = typeRes;
    }


}
