/*
 * Holds the static typing rules used during checking: whether a value can be assigned to a target,
 * and which type a binary or unary operator gives for its operand types. Each method fills a fresh
 * result object with an ok flag and, where it applies, a result type and flags saying which
 * operand must be converted to real. An unknown type nature or operator kind throws
 * ErreurReglesTypage instead of returning a result that is not ok.
 */
package QuavaTro.Verif.Src;

import QuavaTro.Global.Src.NatureType;
import QuavaTro.Global.Src.Noeud;
import QuavaTro.Global.Src.Type;

public class ReglesTypage {

	static ResultatAffectCompatible affectCompatible(Type t1, Type t2) throws ErreurReglesTypage {

		ResultatAffectCompatible result = new ResultatAffectCompatible();

		switch (t1.getNature()) {

			case Boolean:
				if (t2.getNature() == NatureType.Boolean) {result.setOk(true);} 
				else { result.setOk(false);}
				break;

			// A Real target accepts an Interval source by flagging the right side for conversion,
			// but the Interval case below accepts no Real source.
			case Real:
				if (t2.getNature() == NatureType.Real) {result.setOk(true);} 
				else if (t2.getNature() == NatureType.Interval){
					result.setConv2(true);
					result.setOk(true);
				}
				else { result.setOk(false); }
				break;

			case Interval:
				if (t2.getNature() == NatureType.Interval) {result.setOk(true);} 
				else { result.setOk(false); }
				break;

			case Array:
				if (t2.getNature() == NatureType.Array && 
					t1.getIndice().getBorneInf() == t2.getIndice().getBorneInf() && 
					t1.getIndice().getBorneSup() == t2.getIndice().getBorneSup()) {
					// Arrays match only when both bounds are equal; the element rule then decides,
					// so a real array receiving an interval array with the same bounds comes back
					// ok with conv2 set.
					result = affectCompatible(t1.getElement(), t2.getElement());
				} 
				else { result.setOk(false); }
				break;


			// Any other target nature is outside these rules and is reported by throwing, not by a
			// result that is not ok.
			default: throw new ErreurReglesTypage();
		}
		return result;
	}

	static ResultatBinaireCompatible binaireCompatible(Noeud noeud, Type t1, Type t2) throws ErreurReglesTypage {
		
		ResultatBinaireCompatible result = new ResultatBinaireCompatible();

		switch (noeud){
			// Real division yields Real even when both operands are intervals. Here and in
			// comparisons, an interval beside a real is to be converted to real.
			case DivReel:
				switch (t1.getNature()) {
					case Interval: case Real:
						if (t2.getNature() == NatureType.Interval || t2.getNature() == NatureType.Real){
							result.setOk(true); result.setTypeRes(Type.Real);
							// At most one flag is set: Interval / Real sets conv1, Real / Interval
							// sets conv2, and two intervals set neither yet still give Real.
							result.setConv1(t1.getNature() == NatureType.Interval && t2.getNature() == NatureType.Real);
							result.setConv2(t1.getNature() == NatureType.Real && t2.getNature() == NatureType.Interval);
						} else { result.setOk(false); }
						break;
					default:
						result.setOk(false);
						break;
				}
				break;

			// Only numeric operands can be compared, so even Egal on two booleans is rejected.
			case InfEgal: case SupEgal: case Egal: case NonEgal: case Inf: case Sup:
				switch (t1.getNature()) {
					case Interval: case Real:
						if (t2.getNature() == NatureType.Interval || t2.getNature() == NatureType.Real){
							result.setOk(true); result.setTypeRes(Type.Boolean);
							result.setConv1(t1.getNature() == NatureType.Interval && t2.getNature() == NatureType.Real);
							result.setConv2(t1.getNature() == NatureType.Real && t2.getNature() == NatureType.Interval);
						} else{result.setOk(false);}
						break;

					default:
						result.setOk(false);
						break;
				}
				break;
			
			case Ou: case Et:
				if (t1.getNature() != t2.getNature() || t1.getNature() != NatureType.Boolean){result.setOk(false);}
				else {result.setOk(true);result.setTypeRes(Type.Boolean);}
				break;
			 
			case Reste: case Quotient:
				// Both operands must be intervals, and the result is Integer.
				if (t1.getNature() != t2.getNature() || t1.getNature() != NatureType.Interval){result.setOk(false);}
				else {result.setOk(true);result.setTypeRes(Type.Integer);}
				break;

			case Moins: case Mult: case Plus:
				switch (t1.getNature()) {
					// Interval with interval gives Integer. Any real operand makes the result
					// Real, and the interval operand beside it is to be converted.
					case Interval:
						if (t2.getNature() == NatureType.Interval) {
							result.setOk(true); 
							result.setTypeRes(Type.Integer);
						} else if (t2.getNature() == NatureType.Real) {
							result.setOk(true); 
							result.setTypeRes(Type.Real);
							// Interval + Real converts the left operand, mirroring conv2 in the
							// Real case below.
							result.setConv1(true);
						} else {result.setOk(false);}
						break;
					case Real:
						if (t2.getNature() == NatureType.Interval || t2.getNature() == NatureType.Real){
							result.setOk(true); 
							result.setTypeRes(Type.Real);
							result.setConv2(t2.getNature() == NatureType.Interval);
							} else {result.setOk(false);}
						break;
					default: result.setOk(false);
						break;
				}
				break;
			case Index:
				// The index operand must be an interval; the bounds are not checked here, and the
				// result is the array's element type.
				if (t1.getNature() != NatureType.Array || t2.getNature() != NatureType.Interval) {result.setOk(false);}
				else {result.setOk(true); result.setTypeRes(t1.getElement());}
				break;

			// Any other node kind throws rather than being treated as a failed check.
			default: throw new ErreurReglesTypage();
		}
		return result;
	}

	static ResultatUnaireCompatible unaireCompatible(Noeud noeud, Type t) throws ErreurReglesTypage {
		ResultatUnaireCompatible result = new ResultatUnaireCompatible();
		
		switch (noeud) {
			case MoinsUnaire: case PlusUnaire:
				// Sign operators keep the numeric kind, so an interval operand gives Integer and a
				// real operand gives Real.
				if (t.getNature() == (NatureType.Interval)) {result.setOk(true); result.setTypeRes(Type.Integer);} 
				else if (t.getNature() == NatureType.Real) {result.setOk(true); result.setTypeRes(Type.Real);} 
				else { result.setOk(false); }
				break;

			case Non:
				if (t.getNature() == NatureType.Boolean) {result.setOk(true); result.setTypeRes(Type.Boolean);}
				else { result.setOk(false); }
				break;

			default: throw new ErreurReglesTypage();
		}
		return result;
	}
}
