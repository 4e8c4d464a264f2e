package yogaenums

// The companions of the Yoga enums (com.calreren.yoga.enums); none of their members is called.

class YogaDirectionCompanion

class YogaFlexDirectionCompanion

class YogaGutterCompanion

class YogaJustifyCompanion

class YogaMeasureModeCompanion

class YogaWrapCompanion
