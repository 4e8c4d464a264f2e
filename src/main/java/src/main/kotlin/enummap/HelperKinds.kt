package enummap

/** One of the handler types YogaHelpers' variants stand for; it declares nothing of its own. */
interface Handler

// Each tag selects one of YogaHelpers' constructors (its kind); none is ever made.

class Kind5Tag

class Kind7Tag

class Kind8Tag

class Kind11Tag

class Kind12Tag

class Kind13Tag

class Kind14Tag
