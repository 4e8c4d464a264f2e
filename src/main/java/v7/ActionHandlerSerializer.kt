package v7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/** Action handlers are read as the handler types registered for ActionHandler. */
object ActionHandlerSerializer : KSerializer<ActionHandler> by PolymorphicSerializer(ActionHandler::class)
