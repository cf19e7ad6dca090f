/*
 * Lookup tables for GameWorld. creatureKinds maps an enemy type to 1, 2 or 0, telling which score
 * a hit raises. Each descending threshold array pairs index by index with the spawn id array of
 * the same level and side.
 */
package com.elvario;

public class LevelTables
{

    public static int creatureKinds[] = {
        1, 2, 1, 1, 1, 1, 1, 1, 2, 1, 
        1, 2, 2, 1, 2, 0
    };
    public static int girlScoreLevelsB[] = {
        250, 150, 100, 50, 10
    };
    public static int manScoreLevelsB[] = {
        100, 10
    };
    public static int manScoreLevelsA[] = {
        250, 150, 100, 50, 10
    };
    public static int girlScoreLevelsA[] = {
        100, 10
    };
    public static int girlSpawnIdsB[] = {
        8, 11, 10, 7, 5
    };
    public static int manSpawnIdsB[] = {
        9, 0
    };
    public static int manSpawnIdsA[] = {
        4, 1, 2, 12, 3
    };
    public static int girlSpawnIdsA[] = {
        6, 0
    };

}
