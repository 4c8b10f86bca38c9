/*
 * Holds only the SimCard enum, which names the two SIM slots.
 */
package com.external

/** Signal strengths by SIM slot; SystemEventAdapter.onSignalStrengthChanged names the slot. */
class SignalStrengthsHandler {
    enum class SimCard { SIM1, SIM2 }
}
