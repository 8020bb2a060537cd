/*
 * Declares a fixed table of 210 long color values, each produced once at class initialization by
 * passing a long literal through ColorValues.fromArgb. It also declares two mutable per-instance
 * fields, textColor and accentColor, whose defaults come from that table. The constants are final,
 * so nothing changes them after initialization. Many literals repeat, either singly or as whole
 * runs of consecutive constants. Identical values therefore sit under different names, and editing
 * one name leaves its twins untouched. A static block at the end runs further ColorValues
 * conversions after every constant has been assigned.
 */
package unnamed;

public abstract class ColorPalette {
    /**
     * Starts as COLOR_20 for every new instance. The field is public and not final, so any holder
     * of an instance can replace it. Referring to a static declared further down is legal because
     * statics are set when the class initializes, before any constructor runs.
     */
    public long textColor = COLOR_20;
    /**
     * Starts as COLOR_1, whose literal is also used by COLOR_133. Like textColor, it can be
     * reassigned per instance.
     */
    public long accentColor = COLOR_1;

    /**
     * Each literal carries an L suffix because every one exceeds Integer.MAX_VALUE and would not
     * compile as an int literal. Because the value comes from a method call, these fields are not
     * compile-time constants. Other classes read them at run time rather than inlining them, and
     * they cannot serve as switch case labels.
     */
    public static final long COLOR_1 = ColorValues.fromArgb(4287254561L);

    /**
     * COLOR_6, COLOR_10, COLOR_14, COLOR_31 and many later constants use the same literal. Each is
     * a separate field, so the values stay equal only while the literals are kept in step.
     */
    public static final long COLOR_2 = ColorValues.fromArgb(4294967295L);

    /**
     * COLOR_7, COLOR_109 and COLOR_113 repeat this literal.
     */
    public static final long COLOR_3 = ColorValues.fromArgb(4294958277L);

    public static final long COLOR_4 = ColorValues.fromArgb(4281340928L);

    public static final long COLOR_5 = ColorValues.fromArgb(4285880645L);

    public static final long COLOR_6 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_7 = ColorValues.fromArgb(4294958277L);

    public static final long COLOR_8 = ColorValues.fromArgb(4280948488L);

    public static final long COLOR_9 = ColorValues.fromArgb(4284375349L);

    public static final long COLOR_10 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_11 = ColorValues.fromArgb(4293125807L);

    public static final long COLOR_12 = ColorValues.fromArgb(4279966976L);

    public static final long COLOR_13 = ColorValues.fromArgb(4290386458L);

    public static final long COLOR_14 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_15 = ColorValues.fromArgb(4294957782L);

    public static final long COLOR_16 = ColorValues.fromArgb(4282449922L);

    /**
     * COLOR_17 to COLOR_20 form two identical pairs, and COLOR_52 to COLOR_55 repeat the same four
     * literals in the same order. COLOR_20 is also the default textColor.
     */
    public static final long COLOR_17 = ColorValues.fromArgb(4294965493L);

    public static final long COLOR_18 = ColorValues.fromArgb(4280424980L);

    public static final long COLOR_19 = ColorValues.fromArgb(4294965493L);

    public static final long COLOR_20 = ColorValues.fromArgb(4280424980L);

    /**
     * COLOR_21 to COLOR_35 form a fifteen-value run. COLOR_56 repeats COLOR_21, and COLOR_60 to
     * COLOR_70 repeat COLOR_25 to COLOR_35 one for one. COLOR_99 to COLOR_105 repeat COLOR_29 to
     * COLOR_35 again, so a change meant for all these runs must be made in each place.
     */
    public static final long COLOR_21 = ColorValues.fromArgb(4294172626L);

    public static final long COLOR_22 = ColorValues.fromArgb(4283581499L);

    public static final long COLOR_23 = ColorValues.fromArgb(4286870634L);

    public static final long COLOR_24 = ColorValues.fromArgb(4292264887L);

    public static final long COLOR_25 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_26 = ColorValues.fromArgb(4281872169L);

    public static final long COLOR_27 = ColorValues.fromArgb(4294897380L);

    public static final long COLOR_28 = ColorValues.fromArgb(4294948738L);

    public static final long COLOR_29 = ColorValues.fromArgb(4293384142L);

    public static final long COLOR_30 = ColorValues.fromArgb(4294965493L);

    public static final long COLOR_31 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_32 = ColorValues.fromArgb(4294963689L);

    public static final long COLOR_33 = ColorValues.fromArgb(4294700001L);

    public static final long COLOR_34 = ColorValues.fromArgb(4294305244L);

    public static final long COLOR_35 = ColorValues.fromArgb(4293976022L);

    /**
     * From COLOR_36 to COLOR_51 the constants come in pairs whose second member always uses the
     * same literal as COLOR_2. COLOR_71 to COLOR_86 follow the same pairing, and several first
     * members recur there: COLOR_73 matches COLOR_36, COLOR_77 matches COLOR_40, COLOR_81 matches
     * COLOR_44 and COLOR_85 matches COLOR_48.
     */
    public static final long COLOR_36 = ColorValues.fromArgb(4285019654L);

    public static final long COLOR_37 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_38 = ColorValues.fromArgb(4288964149L);

    public static final long COLOR_39 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_40 = ColorValues.fromArgb(4283841835L);

    public static final long COLOR_41 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_42 = ColorValues.fromArgb(4287458906L);

    public static final long COLOR_43 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_44 = ColorValues.fromArgb(4282533148L);

    public static final long COLOR_45 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_46 = ColorValues.fromArgb(4285823049L);

    public static final long COLOR_47 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_48 = ColorValues.fromArgb(4287365129L);

    public static final long COLOR_49 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_50 = ColorValues.fromArgb(4292490286L);

    public static final long COLOR_51 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_52 = ColorValues.fromArgb(4294965493L);

    public static final long COLOR_53 = ColorValues.fromArgb(4280424980L);

    public static final long COLOR_54 = ColorValues.fromArgb(4294965493L);

    public static final long COLOR_55 = ColorValues.fromArgb(4280424980L);

    public static final long COLOR_56 = ColorValues.fromArgb(4294172626L);

    public static final long COLOR_57 = ColorValues.fromArgb(4283252791L);

    public static final long COLOR_58 = ColorValues.fromArgb(4285226067L);

    public static final long COLOR_59 = ColorValues.fromArgb(4287133805L);

    public static final long COLOR_60 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_61 = ColorValues.fromArgb(4281872169L);

    public static final long COLOR_62 = ColorValues.fromArgb(4294897380L);

    public static final long COLOR_63 = ColorValues.fromArgb(4294948738L);

    public static final long COLOR_64 = ColorValues.fromArgb(4293384142L);

    public static final long COLOR_65 = ColorValues.fromArgb(4294965493L);

    public static final long COLOR_66 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_67 = ColorValues.fromArgb(4294963689L);

    public static final long COLOR_68 = ColorValues.fromArgb(4294700001L);

    public static final long COLOR_69 = ColorValues.fromArgb(4294305244L);

    public static final long COLOR_70 = ColorValues.fromArgb(4293976022L);

    public static final long COLOR_71 = ColorValues.fromArgb(4281997824L);

    public static final long COLOR_72 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_73 = ColorValues.fromArgb(4285019654L);

    public static final long COLOR_74 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_75 = ColorValues.fromArgb(4281474318L);

    public static final long COLOR_76 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_77 = ColorValues.fromArgb(4283841835L);

    public static final long COLOR_78 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_79 = ColorValues.fromArgb(4280361985L);

    public static final long COLOR_80 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_81 = ColorValues.fromArgb(4282533148L);

    public static final long COLOR_82 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_83 = ColorValues.fromArgb(4283301890L);

    public static final long COLOR_84 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_85 = ColorValues.fromArgb(4287365129L);

    public static final long COLOR_86 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_87 = ColorValues.fromArgb(4294965493L);

    public static final long COLOR_88 = ColorValues.fromArgb(4280424980L);

    public static final long COLOR_89 = ColorValues.fromArgb(4294965493L);

    public static final long COLOR_90 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_91 = ColorValues.fromArgb(4294172626L);

    public static final long COLOR_92 = ColorValues.fromArgb(4281147930L);

    /**
     * COLOR_93 and COLOR_94 share one literal, which is also the one used by COLOR_57.
     */
    public static final long COLOR_93 = ColorValues.fromArgb(4283252791L);

    public static final long COLOR_94 = ColorValues.fromArgb(4283252791L);

    public static final long COLOR_95 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_96 = ColorValues.fromArgb(4281872169L);

    public static final long COLOR_97 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_98 = ColorValues.fromArgb(4294961370L);

    public static final long COLOR_99 = ColorValues.fromArgb(4293384142L);

    public static final long COLOR_100 = ColorValues.fromArgb(4294965493L);

    public static final long COLOR_101 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_102 = ColorValues.fromArgb(4294963689L);

    public static final long COLOR_103 = ColorValues.fromArgb(4294700001L);

    public static final long COLOR_104 = ColorValues.fromArgb(4294305244L);

    public static final long COLOR_105 = ColorValues.fromArgb(4293976022L);

    public static final long COLOR_106 = ColorValues.fromArgb(4294948738L);

    public static final long COLOR_107 = ColorValues.fromArgb(4283376896L);

    public static final long COLOR_108 = ColorValues.fromArgb(4285348106L);

    public static final long COLOR_109 = ColorValues.fromArgb(4294958277L);

    public static final long COLOR_110 = ColorValues.fromArgb(4293181351L);

    public static final long COLOR_111 = ColorValues.fromArgb(4282526490L);

    public static final long COLOR_112 = ColorValues.fromArgb(4284170543L);

    public static final long COLOR_113 = ColorValues.fromArgb(4294958277L);

    public static final long COLOR_114 = ColorValues.fromArgb(4291283605L);

    public static final long COLOR_115 = ColorValues.fromArgb(4281348875L);

    public static final long COLOR_116 = ColorValues.fromArgb(4282796320L);

    public static final long COLOR_117 = ColorValues.fromArgb(4293125807L);

    public static final long COLOR_118 = ColorValues.fromArgb(4294948011L);

    public static final long COLOR_119 = ColorValues.fromArgb(4285071365L);

    public static final long COLOR_120 = ColorValues.fromArgb(4287823882L);

    public static final long COLOR_121 = ColorValues.fromArgb(4294957782L);

    /**
     * COLOR_122 to COLOR_125 alternate between two literals, the second being the one used by
     * COLOR_35. COLOR_157 to COLOR_159 and COLOR_192 to COLOR_194 open with the same three values.
     */
    public static final long COLOR_122 = ColorValues.fromArgb(4279833101L);

    public static final long COLOR_123 = ColorValues.fromArgb(4293976022L);

    public static final long COLOR_124 = ColorValues.fromArgb(4279833101L);

    public static final long COLOR_125 = ColorValues.fromArgb(4293976022L);

    public static final long COLOR_126 = ColorValues.fromArgb(4283581499L);

    public static final long COLOR_127 = ColorValues.fromArgb(4292264887L);

    public static final long COLOR_128 = ColorValues.fromArgb(4288646531L);

    public static final long COLOR_129 = ColorValues.fromArgb(4283581499L);

    public static final long COLOR_130 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_131 = ColorValues.fromArgb(4293976022L);

    public static final long COLOR_132 = ColorValues.fromArgb(4281872169L);

    public static final long COLOR_133 = ColorValues.fromArgb(4287254561L);

    /**
     * COLOR_134 to COLOR_140 form a seven-value run that COLOR_169 to COLOR_175 and COLOR_204 to
     * COLOR_210 repeat exactly. COLOR_137 within it uses the same literal as COLOR_20.
     */
    public static final long COLOR_134 = ColorValues.fromArgb(4279833101L);

    public static final long COLOR_135 = ColorValues.fromArgb(4282464049L);

    public static final long COLOR_136 = ColorValues.fromArgb(4279504136L);

    public static final long COLOR_137 = ColorValues.fromArgb(4280424980L);

    public static final long COLOR_138 = ColorValues.fromArgb(4280688152L);

    public static final long COLOR_139 = ColorValues.fromArgb(4281411618L);

    public static final long COLOR_140 = ColorValues.fromArgb(4282135341L);

    /**
     * From COLOR_141 to COLOR_156, every fourth constant, starting at COLOR_144, uses the literal
     * of COLOR_25.
     */
    public static final long COLOR_141 = ColorValues.fromArgb(4294950285L);

    public static final long COLOR_142 = ColorValues.fromArgb(4280815616L);

    public static final long COLOR_143 = ColorValues.fromArgb(4291133773L);

    public static final long COLOR_144 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_145 = ColorValues.fromArgb(4293444779L);

    public static final long COLOR_146 = ColorValues.fromArgb(4280553988L);

    public static final long COLOR_147 = ColorValues.fromArgb(4289432180L);

    public static final long COLOR_148 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_149 = ColorValues.fromArgb(4291547033L);

    public static final long COLOR_150 = ColorValues.fromArgb(4279638016L);

    public static final long COLOR_151 = ColorValues.fromArgb(4287730787L);

    public static final long COLOR_152 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_153 = ColorValues.fromArgb(4294949553L);

    public static final long COLOR_154 = ColorValues.fromArgb(4281794561L);

    public static final long COLOR_155 = ColorValues.fromArgb(4294923337L);

    public static final long COLOR_156 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_157 = ColorValues.fromArgb(4279833101L);

    public static final long COLOR_158 = ColorValues.fromArgb(4293976022L);

    public static final long COLOR_159 = ColorValues.fromArgb(4279833101L);

    public static final long COLOR_160 = ColorValues.fromArgb(4294966008L);

    public static final long COLOR_161 = ColorValues.fromArgb(4283581499L);

    public static final long COLOR_162 = ColorValues.fromArgb(4292593595L);

    public static final long COLOR_163 = ColorValues.fromArgb(4289830804L);

    public static final long COLOR_164 = ColorValues.fromArgb(4287725685L);

    public static final long COLOR_165 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_166 = ColorValues.fromArgb(4293976022L);

    public static final long COLOR_167 = ColorValues.fromArgb(4281411618L);

    public static final long COLOR_168 = ColorValues.fromArgb(4285414155L);

    public static final long COLOR_169 = ColorValues.fromArgb(4279833101L);

    public static final long COLOR_170 = ColorValues.fromArgb(4282464049L);

    public static final long COLOR_171 = ColorValues.fromArgb(4279504136L);

    public static final long COLOR_172 = ColorValues.fromArgb(4280424980L);

    public static final long COLOR_173 = ColorValues.fromArgb(4280688152L);

    public static final long COLOR_174 = ColorValues.fromArgb(4281411618L);

    public static final long COLOR_175 = ColorValues.fromArgb(4282135341L);

    /**
     * From COLOR_176 to COLOR_191 the constants alternate, and every odd-numbered one from
     * COLOR_177 on uses the literal of COLOR_25. Several even-numbered ones repeat members of the
     * COLOR_141 run, such as COLOR_178 with COLOR_141 and COLOR_182 with COLOR_145.
     */
    public static final long COLOR_176 = ColorValues.fromArgb(4294966008L);

    public static final long COLOR_177 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_178 = ColorValues.fromArgb(4294950285L);

    public static final long COLOR_179 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_180 = ColorValues.fromArgb(4294966008L);

    public static final long COLOR_181 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_182 = ColorValues.fromArgb(4293444779L);

    public static final long COLOR_183 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_184 = ColorValues.fromArgb(4294770629L);

    public static final long COLOR_185 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_186 = ColorValues.fromArgb(4291547033L);

    public static final long COLOR_187 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_188 = ColorValues.fromArgb(4294965753L);

    public static final long COLOR_189 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_190 = ColorValues.fromArgb(4294949553L);

    public static final long COLOR_191 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_192 = ColorValues.fromArgb(4279833101L);

    public static final long COLOR_193 = ColorValues.fromArgb(4293976022L);

    public static final long COLOR_194 = ColorValues.fromArgb(4279833101L);

    public static final long COLOR_195 = ColorValues.fromArgb(4294967295L);

    public static final long COLOR_196 = ColorValues.fromArgb(4283581499L);

    public static final long COLOR_197 = ColorValues.fromArgb(4294966008L);

    /**
     * COLOR_198 and COLOR_199 share a literal with COLOR_162.
     */
    public static final long COLOR_198 = ColorValues.fromArgb(4292593595L);

    public static final long COLOR_199 = ColorValues.fromArgb(4292593595L);

    public static final long COLOR_200 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_201 = ColorValues.fromArgb(4293976022L);

    public static final long COLOR_202 = ColorValues.fromArgb(4278190080L);

    public static final long COLOR_203 = ColorValues.fromArgb(4282720256L);

    public static final long COLOR_204 = ColorValues.fromArgb(4279833101L);

    public static final long COLOR_205 = ColorValues.fromArgb(4282464049L);

    public static final long COLOR_206 = ColorValues.fromArgb(4279504136L);

    public static final long COLOR_207 = ColorValues.fromArgb(4280424980L);

    public static final long COLOR_208 = ColorValues.fromArgb(4280688152L);

    public static final long COLOR_209 = ColorValues.fromArgb(4281411618L);

    public static final long COLOR_210 = ColorValues.fromArgb(4282135341L);

    static {
        // Static initializers run in textual order, so this block executes once, after all 210
        // constants above have been assigned, when the class is first initialized.
        ColorValues.fromArgb(4293557520L);
        // These calls pass four separate int components to fromRgba rather than one long to
        // fromArgb.
        ColorValues.fromRgba(255, 80, 80, 220);
        ColorValues.fromRgba(180, 0, 0, 220);
        ColorValues.fromRgba(255, 127, 80, 220);
        ColorValues.fromRgba(220, 110, 0, 220);
        ColorValues.fromRgba(255, 255, 100, 220);
        ColorValues.fromRgba(230, 230, 0, 220);
    }
}
