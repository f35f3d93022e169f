package solleza.data;

import ji18n.Language;

public enum TapeFilterActionType {
    FILTER_ANY_LAST_SIZE("Any_Last_Size"),
    FILTER_ONLY_BLOCKS("Only_Blocks"),
    FILTER_EXCLUDE_BLOCKS("Exclude_Blocks"),
    SET_BLOCK_SIZE("Set_Block_Size"),
    FILTER_BY_PRICE("Filter_By_Price"),
    JUMP_TO_SPECIFIC_DATE_TIME("Jump_To_Date_Time");

    private final String key;

    TapeFilterActionType(String key) {
        this.key = key;
    }

    public String title() {
        return Language.get(key);
    }
}
