/*
 * Declares the Diversity node's five settings and hands them to the shared model. That model
 * passes their values to diversity.log on the command line, in the order given here.
 */
package org.brarotor;

import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelDoubleBounded;
import org.knime.core.node.defaultnodesettings.SettingsModelIntegerBounded;
import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "Diversity" Node.
 */
public class DiversityNodeModel extends ThinkNodeModel {

    static final String CFGKEY_PHARM = "Pharm";
    static final String CFGKEY_COUNT = "Count";
    static final String CFGKEY_TOLERANCE = "Tolerance";
    static final String CFGKEY_CENTRES = "Centres";
    static final String CFGKEY_PROPERTY = "Property";

    static final boolean DEFAULT_PHARM = true;
    static final int DEFAULT_COUNT = 10;
    static final double DEFAULT_TOLERANCE = 0.5;
    static final int DEFAULT_CENTRES = 4;
    static final int DEFAULT_PROPERTY = 10;

    /**
     * Constructor for the node model.
     */
    protected DiversityNodeModel() {
        // These models become the program's arguments after the input file, in this order; with
        // the defaults the command ends "true 10 0.5 4 10". The bounds reject a count or property
        // below 1, a tolerance outside 0 to 1 and centres other than 3 or 4.
        super(1, 1, "diversity.log",
                new SettingsModelBoolean(CFGKEY_PHARM, DEFAULT_PHARM),
                new SettingsModelIntegerBounded(CFGKEY_COUNT, DEFAULT_COUNT, 1, Integer.MAX_VALUE),
                new SettingsModelDoubleBounded(CFGKEY_TOLERANCE, DEFAULT_TOLERANCE, 0.0, 1.0),
                new SettingsModelIntegerBounded(CFGKEY_CENTRES, DEFAULT_CENTRES, 3, 4),
                new SettingsModelIntegerBounded(CFGKEY_PROPERTY, DEFAULT_PROPERTY, 1, Integer.MAX_VALUE));
    }
}
