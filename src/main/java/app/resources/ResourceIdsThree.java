package app.resources;

/**
 *  Android resource ids, named after their hexadecimal value.
 */
public final class ResourceIdsThree {

    /**
     * Type byte 0x13 gives 0x7f1300f0 = 2131951616 + 240 = 2131951856.
     */
    public static final int id7f1300f0 = 2131951856;
    public static final int id7f130248 = 2131952200;
    
}
