package pch.apps.pchsweeps.mvp.domain.services.treasure_chest.model

import java.util.Locale
import java.util.NoSuchElementException
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.treasure_chest.ChestStatus
import timber.log.Timber

/**
 * Class to transform Chest status return item into readable values, and send to open chest popups
 *
 * @param chestStatus the open chest reference containing the loot returned by open chest service
 * @param appLoad is injected to read current multiplier values before being used in open chest pop ups
 * @param userType is injected to determine which tokenMult value is sent to open chest popups based on user status
 * @param chestID mission ID of the opened chest, used to pick the carousel slot and its multiplier
 * @param calvaRaLootName loot type name of the grand prize entries
 *
 */
class ChestLoot(chestStatus: ChestStatus,
                     appLoad: AppLoadManager,
                     userType: UserTypePermission,
                     chestID: String?,
                     calvaRaLootName: String) {

    val tokens: Int
    val dailyCash: Int
    val calvaRa: Int
    val multiplier: Int

    init {

        // Loot values are read as Double and truncated, so 2.9 tokens becomes 2; a value of
        // another type throws ClassCastException, which is not caught here.
        tokens = (try {
            (chestStatus.loot.first{ it.type == "tokens" }.value as Double).toInt()
        } catch (e: NoSuchElementException) {
            // No Tokens loot found
            Timber.e("Tokens Loot not found")
            0
        }.toInt())

        // Unlike tokens, this type match ignores case, so "DailyCash" also matches.
        dailyCash = (try {
            (chestStatus.loot.first{ it.type.equals("dailycash", ignoreCase = true) }.value as Double).toInt()
        } catch (e: NoSuchElementException) {
            //No Daily Cash loot found
            Timber.e("DailyCashEntries Loot not found, returning default loot (0)")
            0
        }.toInt())

        // The loot type to match comes from the featured prize in the app data config, compared
        // without regard to case.
        calvaRa = (try {
            (chestStatus.loot.first{ it.type.equals(calvaRaLootName, ignoreCase = true) }.value as Double).toInt()
        } catch (e: NoSuchElementException) {
            //No Grand Prize entries found
            Timber.e("CalvaRaEntries Loot not found, checking for alternate keyword")
            0
        }.toInt())

        // Each branch fails with a NullPointerException when any step of the content path is
        // missing, since the chain ends in !!.
        multiplier = when(userType){
            UserTypePermission.GUEST -> {
                if(chestID.isNullOrEmpty()){
                    // With no chestID the first carousel slot is used; only the digits of the
                    // configured text are kept, so "x3" gives 3.
                    appLoad.miniRegHomeScreen?._header?._items?.get(0)?._actionPath?.let { appLoad.mapContent?.get(it)?.carouselMission1TreasureChestTokenMultiplierGuestFinal?.filter { char -> char.isDigit() }?.toInt() }!!
                } else {
                    // getSlotIndex is 1-based, so subtracting 1 turns it into a list index; a slot
                    // beyond the header items throws IndexOutOfBoundsException.
                    appLoad.miniRegHomeScreen?._header?._items?.get(getSlotIndex(chestID) - 1)?._actionPath?.let { getChestMultiplier(chestID, it, appLoad) }?.toInt()!!
                }
            }

            UserTypePermission.MINI_REG, UserTypePermission.MINI_REG_PLUS, UserTypePermission.MINI_TO_FULL_REG_GOLD_LIMBO -> {
                if(chestID.isNullOrEmpty()){
                    appLoad.miniRegHomeScreen?._header?._items?.get(0)?._actionPath?.let { appLoad.mapContent?.get(it)?.carouselMission1TreasureChestTokenMultiplierMiniRegFinal?.filter { char -> char.isDigit() }?.toInt() }!!
                } else {
                    appLoad.miniRegHomeScreen?._header?._items?.get(getSlotIndex(chestID) - 1)?._actionPath?.let { getChestMultiplier(chestID, it, appLoad) }
                            ?.toInt()!!
                }
            }

            UserTypePermission.FULL_REG_GOLD ,UserTypePermission.FULL_REG_SILVER ->{
                if(chestID.isNullOrEmpty()){
                 // Full-reg users take the multiplier from the first normal content path of
                 // carousel mission 1, looked up in mapContent a second time.
                 appLoad.fullRegHomeScreen?._header?._items?.get(0)?._actionPath?.let { actionPath -> appLoad.mapContent?.get(actionPath)?.carouselMission1NormalCPs?.get(0)?.let { carouselCpPath -> appLoad.mapContent?.get(carouselCpPath)?.tokenMultiplierFinal} }!!.filter { char -> char.isDigit() }.toInt()
                } else {
                    appLoad.fullRegHomeScreen?._header?._items?.get(getSlotIndex(chestID) -1)?._actionPath?.let { getChestMultiplier(chestID, it, appLoad) }!!
                            .toInt()
                }
            }
        }
    }

    companion object {
        /**
         * Method to map a global mission ID to the 1-based index of its carousel slot
         *
         * @param globalMissionID mission ID with extracted chest ID
         *
         * @return Int value of the 1-based slot index
         */
        private fun getSlotIndex(globalMissionID: String): Int{
            // "A" and "B" always map to slot 1; any other ID must be numeric or toInt throws
            // NumberFormatException.
            return when (globalMissionID) {
                "A", "B" ->{ 1 }
                else -> {
                    val missionOrFreeSpinId = globalMissionID.toInt()
                    // Consecutive IDs share a slot: 1 and 2 give 1, 3 and 4 give 2, 5 and 6 give
                    // 3.
                    return if (missionOrFreeSpinId % 2 == 0) {
                        missionOrFreeSpinId / 2
                    } else {
                        (missionOrFreeSpinId + 1) / 2
                    }

                }
            }
        }

        /**
         * Method maps carousel mission ID to the corresponding mission ID for determining chest multiplier values
         *
         * @param globalMissionId mission ID with extracted chest ID to use to determining which carousel values to pull chest multiplier values from
         * @param contentPath the content path to be mapped against
         * @param manager the AppLoad map containing all values that can be used
         *
         * @return Int value of chest multiplier used for open chest pop ups
         */
        private fun getChestMultiplier(globalMissionId: String, contentPath: String, manager: AppLoadManager):Int {
            // Odd IDs 1, 3, 5 and "a" use the first mission's multiplier; every other ID,
            // including "b" and even numbers, uses the second.
            return when (globalMissionId.lowercase(Locale.ROOT)) {
                "a", "1", "3", "5" ->{
                    manager.mapContent?.get(contentPath)?.carouselM1ChestMultiplier?.filter { it.isDigit() }!!.toInt()
                }
                else ->{
                    manager.mapContent?.get(contentPath)?.carouselM2ChestMultiplier?.filter { it.isDigit() }!!.toInt()
                }
            }
        }

    }
}
