package app.model

/** A value of a keyed data map (CommonUtils' HashMap<String, DataItem>.putSafe); no caller reads its members. */
class DataItem
