/*
 * Empty class whose annotation places a Room module in the Hilt singleton component.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.components.SingletonComponent",
        modules = "com.elvivan.module.common.room.data.ElviVanRoomModule")
public class RoomModuleInjector {
}
