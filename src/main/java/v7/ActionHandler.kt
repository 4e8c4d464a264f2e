package v7

/** What a box's press handler in the scene JSON becomes: an action to run. */
interface ActionHandler
