/*
 * Holds one quiz round as final fields: an id, a sample text and an explanation in German and
 * English, an isAi flag and a difficulty. equals compares all seven fields, hashCode folds the
 * same seven through HashUtils helpers, and toString prints them in declaration order.
 */
package quiz.rounds;

import common.HashUtils;

public final class TextRound {

    public final String roundId;

    public final String textDe;

    public final String textEn;

    public final boolean isAi;

    public final String explanationDe;

    public final String explanationEn;

    public final Difficulty difficulty;

    public TextRound(String roundId, String textDe, String textEn, boolean isAi, String explanationDe, String explanationEn, Difficulty difficulty) {
        this.roundId = roundId;
        this.textDe = textDe;
        this.textEn = textEn;
        this.isAi = isAi;
        this.explanationDe = explanationDe;
        this.explanationEn = explanationEn;
        this.difficulty = difficulty;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Each field takes part in the comparison: strings are compared with equals, so a null
        // string field on this object throws a NullPointerException, while isAi and difficulty are
        // compared with ==.
        if (other instanceof TextRound) {
            TextRound o = (TextRound) other;
            return this.roundId.equals(o.roundId) && this.textDe.equals(o.textDe) && this.textEn.equals(o.textEn) && this.isAi == o.isAi && this.explanationDe.equals(o.explanationDe) && this.explanationEn.equals(o.explanationEn) && this.difficulty == o.difficulty;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The chain starts from roundId's hash times 31 and feeds each later field to a HashUtils
        // call in declaration order, passing 31 each time; difficulty's hash is then added rather
        // than mixed in.
        int hash = HashUtils.mixString(HashUtils.mixString(this.roundId.hashCode() * 31, 31, this.textDe), 31, this.textEn);
        hash = HashUtils.mixString(HashUtils.mixString(HashUtils.mixBoolean(this.isAi, hash, 31), 31, this.explanationDe), 31, this.explanationEn);
        return this.difficulty.hashCode() + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TextRound(id=");
        sb.append(this.roundId);
        sb.append(", textDe=");
        sb.append(this.textDe);
        sb.append(", textEn=");
        sb.append(this.textEn);
        sb.append(", isAi=");
        sb.append(this.isAi);
        sb.append(", explanationDe=");
        sb.append(this.explanationDe);
        sb.append(", explanationEn=");
        sb.append(this.explanationEn);
        sb.append(", difficulty=");
        sb.append(String.valueOf(this.difficulty));
        sb.append(")");
        return sb.toString();
    }
}
