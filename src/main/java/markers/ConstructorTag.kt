package markers

/** Tells YogaHelpers' primary constructor apart from its other forms; never made. */
class ConstructorTag
