/*
 * Wraps an external command-line program as a KNIME node with one input port and three output
 * ports. configure checks the THINK_EXEC and THINK_WORKING environment variables and picks a
 * single input column: an SDF-typed column, a Smiles-typed column, or a plain column named
 * "SMILES". execute writes that column's non-missing cells to a file in the working directory,
 * runs the program with every setting as a positional argument, and polls a progress file from a
 * second thread until the process ends. After a zero exit code, one reader turns the program's
 * output file into a table for the port that matches the output mode, and the other two ports get
 * empty tables. The column fields written by columnSelect are shared state: the input file name,
 * the writer branch and the column lookup in execute all depend on which of them is non-null.
 */
package org.torsaren;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.knime.chem.types.SdfCell;
import org.knime.chem.types.SdfValue;
import org.knime.chem.types.SmilesValue;
import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnProperties;
import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.RowKey;
import org.knime.core.data.def.DefaultRow;
import org.knime.core.data.def.DoubleCell;
import org.knime.core.node.BufferedDataContainer;
import org.knime.core.node.BufferedDataTable;
import org.knime.core.node.CanceledExecutionException;
import org.knime.core.node.ExecutionContext;
import org.knime.core.node.ExecutionMonitor;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeLogger;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelDoubleBounded;
import org.knime.core.node.defaultnodesettings.SettingsModelIntegerBounded;
import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.knime.core.util.MutableBoolean;

/**
 * Besides the settings models, the only state kept between calls is the column choice made by
 * columnSelect, which execute reuses on the same instance.
 */
public class TorsarenNodeModel extends NodeModel {
    
    /** the logger instance. */
    private static final NodeLogger logger = NodeLogger.getLogger(TorsarenNodeModel.class);
    /**
     * Index of the chosen input column, set by columnSelect. execute treats 0 as "not yet
     * selected", so when the chosen column is the first one the selection simply runs again on the
     * table's spec.
     */
    private int n_Column = 0;
    /**
     * Once columnSelect returns, exactly one of these three names is non-null. That one decides
     * the input file name, how each cell is written, and which column index execute looks up.
     */
    private String m_sdfColumn = null;
    private String m_smilesColumn = null;
    private String m_stringColumn = null;

    /** How often to check for cancellation request in ms. */
    private static final int CANCEL_CHECK_INTERVAL = 1000;
    
    /**
     * Keys under which each settings model below is stored; renaming one means settings saved
     * under the old key no longer validate.
     */
    static final String CFGKEY_COUNT = "Count";
    static final String CFGKEY_EMPTY = "Empty";
    static final String CFGKEY_TOLERANCE = "Tolerance";
    static final String CFGKEY_CENTRES = "Interactions";
    static final String CFGKEY_OUTPUT = "Output";
    static final String CFGKEY_VALID = "Validate";
    static final String CFGKEY_SMILES = "Smiles";
    static final String CFGKEY_WORKING = "Working";
    static final String CFGKEY_SINGLE = "Single";
    static final String CFGKEY_CONJUGATED = "Conjugated";
    static final String CFGKEY_CROWDED = "Crowded";
    static final String CFGKEY_ALPHA = "Alpha";
    static final String CFGKEY_AMIDE = "Amide";
    static final String CFGKEY_RING = "Ring";
    static final String CFGKEY_GENERATION = "Generation";
    static final String CFGKEY_SAMPLES = "Samples";
    static final String CFGKEY_CPKRATIO = "CPKratio";
    static final String CFGKEY_TIMELIMIT = "TimeLimit";
    static final String CFGKEY_SYSLIMIT = "SysLimit";
    static final String CFGKEY_BONDLIMIT = "BondLimit";
    
    static final int DEFAULT_COUNT = 100;
    static final double DEFAULT_EMPTY = 0.01;
    static final double DEFAULT_TOLERANCE = 0.5;
    static final double DEFAULT_VALID = 90.0;
    /**
     * Only "3D coord & maps", "Profile" and "Torsaren" change the mode passed to the program; any
     * other text, this default included, leaves the mode at "3D".
     */
    static final String DEFAULT_OUTPUT = "3D Coordinates";
    static final int DEFAULT_CENTRES = 4;
    static final boolean DEFAULT_SMILES = false;
    /**
     * Read once when the class loads, so it is null if the variable is unset; configure refuses to
     * run in that case.
     */
    static final String DEFAULT_WORKING = System.getenv("THINK_WORKING");
    static final int DEFAULT_SINGLE = 3;
    static final int DEFAULT_CONJUGATED = 2;
    static final int DEFAULT_CROWDED = 2;
    static final int DEFAULT_ALPHA = 6;
    static final int DEFAULT_AMIDE = 0;
    static final int DEFAULT_RING = 0;
    static final String DEFAULT_GENERATION = "Systematic";
    static final int DEFAULT_SAMPLES = 1000;
    static final double DEFAULT_CPKRATIO = 0.6;
    static final double DEFAULT_TIMELIMIT = 60.0;
    static final int DEFAULT_SYSLIMIT = 0;
    static final int DEFAULT_BONDLIMIT = 10;
    

    // Instance variables used to control node options
    
    private final SettingsModelIntegerBounded m_count = new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_COUNT, 
    																					TorsarenNodeModel.DEFAULT_COUNT,
																                      Integer.MIN_VALUE, 
																                      Integer.MAX_VALUE);
		
	/**
	 * Settings values are checked against these bounds when they are validated and loaded, here
	 * 0.0 to 100.0.
	 */
	private final SettingsModelDoubleBounded m_empty = new SettingsModelDoubleBounded(TorsarenNodeModel.CFGKEY_EMPTY,
			TorsarenNodeModel.DEFAULT_EMPTY, 0.0, 
			100.0);
	
	private final SettingsModelDoubleBounded m_tolerance = new SettingsModelDoubleBounded(TorsarenNodeModel.CFGKEY_TOLERANCE,
			TorsarenNodeModel.DEFAULT_TOLERANCE, 0.0, 
			5.0);
	
	private final SettingsModelDoubleBounded m_valid = new SettingsModelDoubleBounded(TorsarenNodeModel.CFGKEY_VALID,
			TorsarenNodeModel.DEFAULT_VALID, 0.0, 
			100.0);
	
	private final SettingsModelString m_output = new SettingsModelString(TorsarenNodeModel.CFGKEY_OUTPUT,
			TorsarenNodeModel.DEFAULT_OUTPUT);
	
	/**
	 * Only 3 or 4 pass validation.
	 */
	private final SettingsModelIntegerBounded m_centres = new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_CENTRES, 
			TorsarenNodeModel.DEFAULT_CENTRES,
		      3, 4);
	
	private final SettingsModelBoolean m_smiles = new SettingsModelBoolean(TorsarenNodeModel.CFGKEY_SMILES,
			TorsarenNodeModel.DEFAULT_SMILES);
	
	/**
	 * Directory where the input file is written, the program runs, and every output, log and
	 * progress file is looked up.
	 */
	private final SettingsModelString m_working = new SettingsModelString(TorsarenNodeModel.CFGKEY_WORKING,
			TorsarenNodeModel.DEFAULT_WORKING);
	
	private final SettingsModelIntegerBounded m_single = new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_SINGLE,
			TorsarenNodeModel.DEFAULT_SINGLE, 0, 
			Integer.MAX_VALUE);
	
	private final SettingsModelIntegerBounded m_conjugated = new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_CONJUGATED,
			TorsarenNodeModel.DEFAULT_CONJUGATED, 0, 
			Integer.MAX_VALUE);
	
	private final SettingsModelIntegerBounded m_crowded = new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_CROWDED,
			TorsarenNodeModel.DEFAULT_CROWDED, 0, 
			Integer.MAX_VALUE);
	
	private final SettingsModelIntegerBounded m_alpha = new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_ALPHA,
			TorsarenNodeModel.DEFAULT_ALPHA, 0, 
			Integer.MAX_VALUE);
	
	private final SettingsModelIntegerBounded m_amide = new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_AMIDE,
			TorsarenNodeModel.DEFAULT_AMIDE, 0, 
			Integer.MAX_VALUE);
	
	private final SettingsModelIntegerBounded m_ring = new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_RING,
			TorsarenNodeModel.DEFAULT_RING, 0, 
			Integer.MAX_VALUE);
	
	/**
	 * Passed to the program as one command-line token, so it must not contain whitespace.
	 */
	private final SettingsModelString m_generation = new SettingsModelString(TorsarenNodeModel.CFGKEY_GENERATION,
			TorsarenNodeModel.DEFAULT_GENERATION);

	private final SettingsModelIntegerBounded m_samples = new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_SAMPLES,
			TorsarenNodeModel.DEFAULT_SAMPLES, 0, 
			Integer.MAX_VALUE);

	private final SettingsModelDoubleBounded m_cpkratio = new SettingsModelDoubleBounded(TorsarenNodeModel.CFGKEY_CPKRATIO,
			TorsarenNodeModel.DEFAULT_CPKRATIO, 0.0, 
			5.0);

	/**
	 * Bounded to 0.0 to 1440.0 and passed to the program in Java's double form, e.g. 60.0 becomes
	 * "60.0".
	 */
	private final SettingsModelDoubleBounded m_timelimit = new SettingsModelDoubleBounded(TorsarenNodeModel.CFGKEY_TIMELIMIT,
			TorsarenNodeModel.DEFAULT_TIMELIMIT, 0.0, 
			1440.0);

	private final SettingsModelIntegerBounded m_syslimit = new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_SYSLIMIT,
			TorsarenNodeModel.DEFAULT_SYSLIMIT, 0, 
			Integer.MAX_VALUE);

	private final SettingsModelIntegerBounded m_bondlimit = new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_BONDLIMIT,
			TorsarenNodeModel.DEFAULT_BONDLIMIT, 0, 
			Integer.MAX_VALUE);

	

    

    /**
     * Constructor for the node model.
     */
    protected TorsarenNodeModel() {
    
        // One input table and three outputs, in the order execute returns them: coordinates,
        // profile, pharmacophore counts.
        super(1, 3);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected DataTableSpec[] configure(final DataTableSpec[] inSpecs)
            throws InvalidSettingsException {
    			
		// Checked here so the node cannot be configured without them; execute later builds the
		// program path from THINK_EXEC.
		if (System.getenv("THINK_EXEC")==null)
			throw new InvalidSettingsException("Environment variable THINK_EXEC is unset - "
												+"It should be set to the folder containing the THINK software.");
								
		if (System.getenv("THINK_WORKING")==null)
			throw new InvalidSettingsException("Environment variable THINK_WORKING is not set to the folder in which working "
											+"files will be created.");
    	
		DataTableSpec in = inSpecs[0];
		// Throws InvalidSettingsException when no usable column exists, which makes the node
		// unconfigurable for that input.
		n_Column = this.columnSelect(in);
        
        // Null specs tell the framework the output columns are unknown until execution; the
        // pharmacophore column names only come from the file the program writes.
        return new DataTableSpec[]{null, null, null}; 
    }
    
    /** 
     * Inner function to select which (if any) of the input columns will be
     * the target of the mapping and warn if we have made a poor choice.
     */
    protected int columnSelect(DataTableSpec in)
    	throws InvalidSettingsException {    		
    	// Cleared first so a name chosen for an earlier input spec cannot survive into this
    	// selection.
    	m_sdfColumn = m_smilesColumn = m_stringColumn = null;
    	StringBuilder warningMessage = new StringBuilder();
    	int n_column = 0;
		//look for SDF, Smiles and plain SMILES string column(s)
		int sdfColCount = 0, n_sdf = 0;
		int smilesColCount = 0, n_smiles=0;
		int stringColCount = 0, n_string=0;
    	// A column is counted only under the first kind it matches, checked in the order SDF,
    	// Smiles, then the exact, case-sensitive name "SMILES"; the first column of each kind is
    	// remembered.
    	for (int i=0; i<in.getNumColumns(); i++) {
    		DataColumnSpec s = in.getColumnSpec(i);
    		if (s.getType().isCompatible(SdfValue.class)) {
    			if (m_sdfColumn==null) {
    				m_sdfColumn = in.getColumnSpec(i).getName();
    				n_sdf = i;
				}
				sdfColCount++;    		
    		}
    		else if (s.getType().isCompatible(SmilesValue.class)) {
    			if (m_smilesColumn==null) {
    				m_smilesColumn = in.getColumnSpec(i).getName();
    				n_smiles = i;
				}
				smilesColCount++;    		
    		}
    		else if (in.getColumnSpec(i).getName().equals("SMILES")) {
    			if (m_stringColumn==null) {
    				m_stringColumn = in.getColumnSpec(i).getName();
    				n_string = i;
				}
				stringColCount++;    		
    		}
    	}
		
		// Fails only when none of the three kinds is present.
		if ((smilesColCount==0) & (sdfColCount==0) & (stringColCount==0))
			throw new InvalidSettingsException("No column with Smiles or SD file compatible type");

		//If we have a valid SMILES column, and the SMILES option is set or
		//we don't have a valid SDF column, use the SMILES column
		if (((m_smiles.getBooleanValue() | sdfColCount==0) & !(smilesColCount==0))) {
			// Clearing the other two names keeps the rule that execute sees exactly one non-null
			// column name.
			m_sdfColumn = null;		
			m_stringColumn = null;		
			n_column = n_smiles;
			if (smilesColCount > 1) {
				warningMessage.append("More than one Smiles compatible column in input, using " +
					"column \"" + m_smilesColumn + "\".");
			}
		} else if (sdfColCount>0) {		
			m_smilesColumn = null;
			m_stringColumn = null;
			n_column = n_sdf;
			if (sdfColCount > 1) {
				warningMessage.append("More than one SDF compatible column in input, using " +
					"column \"" + m_sdfColumn + "\".");
			}
		} else if (stringColCount>0) {		
			m_smilesColumn = null;
			m_sdfColumn = null;
			n_column = n_string;
			if (stringColCount > 1) {
				warningMessage.append("More than one Smiles string compatible column in input, using " +
					"column \"" + m_stringColumn + "\".");
			}
		}
		
		if (warningMessage.length() > 0) {
			// Only the first matching column is used, so the warning tells the user which one it
			// was.
			setWarningMessage(warningMessage.toString());
		}
		
		return n_column;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected BufferedDataTable[] execute(final BufferedDataTable[] inData,
            final ExecutionContext exec) throws Exception {
        
		// Clears any view state before a new run.
		notifyViews(null);

        final String cwdString = m_working.getStringValue();
		File outputReport = new File(cwdString, "output.log");
		// Old outputs are deleted first so that a file left by an earlier run cannot be read as
		// this run's result; the readers treat a missing file as failure. A false return from
		// delete, e.g. when the file is absent, is ignored.
		outputReport.delete();

		File outputFile1a = new File(cwdString, "trainers.phc");
		outputFile1a.delete();

		File outputFile1b = new File(cwdString, "trainers_maps.sdf");
		outputFile1b.delete();

		File outputFile2 = new File(cwdString, "trainers.pro");
		outputFile2.delete();

		File outputFile3 = new File(cwdString, "trainers.phm");
		outputFile3.delete();

		// Removed so the monitor thread cannot show stale progress from a previous run.
		File progressFile = new File(cwdString, "progress.dat");
		progressFile.delete();
		
		          
        BufferedDataTable in = inData[0];
		
		// Covers an execute that runs without configure having picked a column on this instance.
		if (n_Column==0) {
			DataTableSpec InSpec = in.getDataTableSpec();
			n_Column = this.columnSelect(InSpec);
		}
		
		// The name is also passed on the command line, so the program receives trainers.sdf for
		// SDF input and trainers.smiles for either Smiles kind.
		String fileString = null;
		if (m_sdfColumn==null) 
			fileString = "trainers.smiles";
		else
			fileString = "trainers.sdf";
		File inFile = new File(cwdString, fileString);
		// FileWriter truncates any existing file, so only this run's rows end up in it.
		BufferedWriter outWriter = new BufferedWriter(new FileWriter(inFile));
        
		// The index is looked up by column name in the actual input table, not taken from
		// n_Column.
		int colIndex ;
		if (m_sdfColumn!=null) 
			colIndex = in.getDataTableSpec().findColumnIndex(m_sdfColumn);
		else if (m_smilesColumn!=null) 
			colIndex = in.getDataTableSpec().findColumnIndex(m_smilesColumn);
		else
			colIndex = in.getDataTableSpec().findColumnIndex(m_stringColumn);
				
        final double max = in.getRowCount();
        int i = 0;
        int missingCount = 0;
        for (DataRow r: in) {
            // Checked once per row so a large input can be cancelled while it is written.
            exec.checkCanceled();     
            DataCell c = r.getCell(colIndex);
			if (c.isMissing()) {
				// skip rows with missing values
				missingCount++;
			} else if (m_sdfColumn!=null) {
				// Each SDF cell is written as text; a record that does not end in the "$$$$"
				// separator gets one appended on its own line, so consecutive molecules stay
				// separated.
				String text = c.toString();
				outWriter.write(text);
				if (!text.trim().endsWith("$$$$")) {
						outWriter.newLine();
						outWriter.append("$$$$");
						outWriter.newLine();
				}
            } else if (m_smilesColumn!=null) {
				// One molecule per line as "<smiles> <row key>", so the row key becomes the
				// molecule's name in the program's input.
				String text = c.toString()+" "+r.getKey();
				outWriter.write(text);
				outWriter.newLine();
			} else {
				//plain SMILES string
				String text = c.toString()+" "+r.getKey();
				outWriter.write(text);
				outWriter.newLine();
			}
            i++;
        }
		
		outWriter.close();
		// Rows with missing cells produce no line in the input file, so the output can have fewer
		// rows than the input.
		if (missingCount > 0) {
			setWarningMessage("Skipped "+missingCount+" row(s) because of missing values");
		}
		
		//Get the working directory ready
		File cwdFile = new File(cwdString);
        // run THINK
	
            
            int exitVal;
			// Stays "3D" unless the output setting matches one of the three texts below, and also
			// decides which reader runs after the process ends.
			String s_output ="3D";
            try {
                exec.setProgress(0, "Starting THINK");

                // start external process
                
                int n_count = m_count.getIntValue();
                double d_empty = m_empty.getDoubleValue();
                double d_tolerance = m_tolerance.getDoubleValue();
                double d_valid = m_valid.getDoubleValue();
                int n_centres = m_centres.getIntValue();
                
                
                if (m_output.getStringValue().equals("3D coord & maps"))
                	s_output = "MAPS";
                else if (m_output.getStringValue().equals("Profile"))
                	s_output = "PROFILE";
                else if (m_output.getStringValue().equals("Torsaren"))
                	s_output = "PHARMS";
                int n_single = m_single.getIntValue();
                int n_conjugated = m_conjugated.getIntValue();
                int n_crowded = m_crowded.getIntValue();
                int n_alpha = m_alpha.getIntValue();
                int n_amide = m_amide.getIntValue();
                int n_ring = m_ring.getIntValue();
                String s_generation = m_generation.getStringValue();
                int n_samples = m_samples.getIntValue();
                double d_cpkratio = m_cpkratio.getDoubleValue();
                double d_timelimit = m_timelimit.getDoubleValue();
                int n_syslimit = m_syslimit.getIntValue();
                int n_bondlimit = m_bondlimit.getIntValue();
                
                // Arguments are positional: program path, log and report names, input file name,
                // then the twenty setting values in this fixed order, which must match the order
                // the program expects.
                String cmdString = new File(System.getenv("THINK_EXEC"), "think") + " THINK_EXEC:pharms.log output.log "+ fileString + " "
                +n_count + " " +d_empty + " " + d_tolerance + " " + n_centres + " " + s_output + " " + d_valid + " "
                + n_single + " " + n_conjugated + " " + n_crowded	+ " "+ n_alpha + " " + n_amide + " " + n_ring + " "
                + s_generation + " " + n_samples + " " + d_cpkratio + " " + d_timelimit + " " + n_syslimit + " "
                + n_bondlimit;
                logger.info("THINK command line: '" + cmdString + "'");
                
                // Splitting on whitespace means the THINK_EXEC path and every value must be free
                // of spaces or the arguments shift. The process runs in the working directory, and
                // its merged stdout and stderr are discarded, so its messages reach the user only
                // through output.log.
                final Process proc = new ProcessBuilder(cmdString.split("\\s+")).directory(cwdFile)
                		.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                
                // Shared between this thread and the monitor: the flag ends the monitor loop, and
                // the object is also the lock the monitor waits on.
                final MutableBoolean procDone = new MutableBoolean(false);
                final Thread t = new Thread(new Runnable() { 
                    @Override
                    public void run() {
                        // The monitor holds the lock except while it is inside wait, which
                        // releases the lock so the main thread can set the flag.
                        synchronized (procDone) {
                            while (!procDone.booleanValue()) {
                                try {
                                    // throws CanceledExecutionException
                                    exec.checkCanceled();
                                } catch (CanceledExecutionException cee) {
                                    // On cancellation the process is killed, which makes waitFor
                                    // below return, and the monitor stops.
                                    proc.destroy();
                                    // stop monitoring once the process is killed
                                    return;
                                }
                                try {
                                    // Nothing calls notify, so after the flag is set the monitor
                                    // ends only once its current wait times out, at most one
                                    // interval later.
                                    procDone.wait(TorsarenNodeModel
                                            .CANCEL_CHECK_INTERVAL);
                                    double d=0.0;

									// The program reports progress in progress.dat: the first line
									// is a number, the second an optional message. Example: "0.25"
									// then "Scoring" gives progress 0.25 with the message
									// "Scoring".
									File progressReport = new File(cwdString, "progress.dat");
									if (progressReport.exists() && progressReport.isFile() && progressReport.length() > 0) {
										try (BufferedReader in = new BufferedReader(new FileReader(progressReport))) {
											String line;
											if ((line = in.readLine()) != null)
												d = Double.valueOf(line);
											// With no second line, a fixed message is shown with
											// the number.
											if ((line = in.readLine()) == null)
												line = "Running THINK";
											// A file caught half-written can fail to parse; the
											// NumberFormatException handler below skips that poll
											// and the next interval tries again.
											exec.setProgress(d, line);
										}
									}
                                } catch (InterruptedException ie) {
                                    // can't do much here - will check again
                                } catch (FileNotFoundException fnfE) {
                                    // ignore file not found exception -
                                    // just wait
                                } catch (IOException ioe) {
                                    // ignore i/o problems as well..
                                } catch (NumberFormatException nfe) {
                                    // progress file still being written - just wait
                                }
                            }
                        }
                    }
                });
                // Started only after the process exists, since the monitor may destroy it.
                t.start();
            
                // wait for external process to finish
                exitVal = proc.waitFor();
                synchronized (procDone) {
                    // Set under the same lock the monitor waits on, so the change is seen by its
                    // next loop check.
                    procDone.setValue(true);
                }
            
				// check for cancellation for an orderly finish
				exec.checkCanceled();
				// A cancellation that killed the process is caught by the checkCanceled just
				// above. That exception, like any other failure in this block, goes to the catch
				// below, which reports the log and rethrows it wrapped.
				exec.setProgress("Wrapping up");
				logger.info("THINK terminated with exit code: " + exitVal);
		        
				
                
                
            } catch (Throwable t) {            
                // Copies output.log into the node warning before failing, so the program's own
                // messages are visible.
                warningReport();
				logger.error("THINK failed (with exception)", t);
                throw new Exception(t);
            } 
            
            // Any non-zero exit code is treated as failure, after the log has been reported.
            if (exitVal != 0) {
                warningReport();
				throw new IllegalStateException("THINK failed (error code "
						+ exitVal + ")");
			}
            
            //Finished running THINK, work out which output file we need
            exec.setProgress("Reading data from output file");
			BufferedDataTable coordTable = null;
			BufferedDataTable profileTable = null;
			BufferedDataTable pharmTable = null;			
			// Only the port that matches the mode carries data; the other two get empty tables, so
			// all three ports always receive a table.
			if (s_output=="PHARMS")
			{
				pharmTable = readPharmFile("trainers.phm", exec);
				profileTable = dummyProfileFile(exec);
				coordTable = dummyOutputFile(exec);
			} else if (s_output=="PROFILE")
			{
				pharmTable = dummyPharmFile(exec);
				profileTable = readProfileFile("trainers.pro", exec);
				coordTable = dummyOutputFile(exec);
			} else
			{
				pharmTable = dummyPharmFile(exec);
				profileTable = dummyProfileFile(exec);
				// Both "3D" and "MAPS" land here; readOutputFile reads the output setting again to
				// choose between the two files.
				coordTable = readOutputFile(exec);
			}
            
                        
			return new BufferedDataTable[]{coordTable, profileTable, pharmTable};

    }
    
    /**
     * Builds the node warning from the whole of output.log, one line per log line. A missing or
     * empty log gives a fixed message instead, so the builder is never empty here and a call
     * always replaces the current warning.
     */
    private void warningReport() throws Exception
	{
		// process errors from report
		StringBuilder warningMessage = new StringBuilder();
		final String cwdString = m_working.getStringValue();
		File outputReport = new File(cwdString, "output.log");
		if (outputReport.exists() && outputReport.isFile()) {
			if (outputReport.length() > 0) {
				BufferedReader in = new BufferedReader(new FileReader(
						outputReport));
				String line;
				while ((line = in.readLine()) != null) {
					warningMessage.append(line + "\n");
				}
				in.close();
			} else {
				warningMessage.append("Report from THINK is blank");
			}
		} else {
			warningMessage.append("No report from THINK");
		}
		if (warningMessage.length() > 0) {
			setWarningMessage(warningMessage.toString());
		}
	}
    
	
	/**
	 * An empty table with one double column named "Disabled", used for the pharmacophore port when
	 * another mode produced the data.
	 */
	private BufferedDataTable dummyPharmFile(ExecutionContext exec)  throws Exception {
		
		DataColumnSpec[]allColSpecs = new DataColumnSpec[1];

		//Create a dummy pharmacophore file spec
		allColSpecs[0] =
			new DataColumnSpecCreator("Disabled", DoubleCell.TYPE).createSpec();
		DataTableSpec outputSpec = new DataTableSpec(allColSpecs);
		BufferedDataContainer cont = exec.createDataContainer(outputSpec);
		cont.close();
		return cont.getTable();
	}
	
	
	/**
	 * Same empty single-column table, used for the profile port.
	 */
	private BufferedDataTable dummyProfileFile(ExecutionContext exec)  throws Exception {
		
		DataColumnSpec[]allColSpecs = new DataColumnSpec[1];

		//Create a dummy profile file spec
		allColSpecs[0] =
			new DataColumnSpecCreator("Disabled", DoubleCell.TYPE).createSpec();
		DataTableSpec outputSpec = new DataTableSpec(allColSpecs);
		BufferedDataContainer cont = exec.createDataContainer(outputSpec);
		cont.close();
		return cont.getTable();
	}
    
    /**
     * The placeholder column is SDF-typed, matching the first column type readOutputFile produces
     * for this port.
     */
    private BufferedDataTable dummyOutputFile(ExecutionContext exec)  throws Exception {
	
        DataColumnSpec[]allColSpecs = new DataColumnSpec[1];
	
		//Create a dummy output file spec	
		allColSpecs[0] =
			new DataColumnSpecCreator("Disabled", SdfCell.TYPE).createSpec();
		DataTableSpec outputSpec = new DataTableSpec(allColSpecs);
		BufferedDataContainer cont = exec.createDataContainer(outputSpec);
		cont.close();
		return cont.getTable();
    }

    
	/**
	 * Reads trainers.phm in two passes: the first collects the distinct pharmacophore names used
	 * as columns, the second builds one row of counts per molecule. Lines starting with "#" are
	 * skipped in both passes.
	 */
	private BufferedDataTable readPharmFile(String outString, ExecutionContext exec)
		throws Exception
	{
		final String cwdString = m_working.getStringValue();
		File outFile = new File(cwdString, outString);
		if (outFile.exists() && outFile.isFile()) {
			
			//initial pass to create column headers
			BufferedReader looksee = new BufferedReader(new FileReader(outFile));
			ArrayList pharms = new ArrayList();
			int npharms = 0;
			String line;
			char chr;
			//grab the pharmacophore names
			while ((line = looksee.readLine()) != null) {
				exec.checkCanceled();
				// Lines are comma-separated as title, name, count.
				if (line.startsWith("#")==true) continue;
				int ilast = 0;
				for (int i=0; i<line.length(); i++) {
					chr = line.charAt(i);
					if (chr == ',') {
						// The first comma marks the end of the title. The text from there to the
						// second comma is taken as a name if it is new, so a line needs at least
						// two commas to add a column. Example: "mol1,HBD,3" gives "HBD".
						if (ilast==0) {
							ilast = i+1;
						} else if (!pharms.contains(line.substring(ilast,i))) {
							npharms++;
							pharms.add(line.substring(ilast,i));
							break;
						}
					}
				}
			}
			looksee.close();
			
			//Spec with the right number of torsaren
			DataColumnSpec[] allColSpecs = new DataColumnSpec[npharms];
     		           	
			//Create a new pharmacophore file spec
			for (int n=0;n<npharms;n++){
				allColSpecs[n] =
					new DataColumnSpecCreator(pharms.get(n).toString(), DoubleCell.TYPE).createSpec();
			}
			DataTableSpec outputSpec = new DataTableSpec(allColSpecs);
			BufferedDataContainer cont = exec.createDataContainer(outputSpec);
			
			BufferedReader in = new BufferedReader(new FileReader(outFile));
			HashSet<String> titles = new HashSet<String>();
			char chr2 = '0';
			String title = " ";
			String rawTitle = " ";
			// Counts molecules in file order; it supplies the suffix that keeps row keys unique.
			int count = 0;
			double[] d_values = new double[npharms];
			while ((line = in.readLine()) != null) {
				exec.checkCanceled();
				if (line.startsWith("#")==true) continue;
				
				int ilast = 0, ncol = -1;
				// Running one index past the end and treating it as a comma lets the last field,
				// which has no trailing comma, be processed too.
				for (int i=0; i<=line.length(); i++) {
					if (i<line.length()) {
						chr2 = line.charAt(i);
					} else {
						chr2 = ',';
					}
					if (chr2 == ',') {
						if (ilast==0) {
							// Consecutive lines with the same title fill one row; a new title
							// first writes out the previous molecule's row.
							if (line.substring(ilast,i).equals(rawTitle)!=true) {
								//new molecule							
								count++;
								// The initial " " title means nothing has been collected yet, so
								// no row is written before the first molecule.
								if (title.equals(" ")!=true) {
									//write data for old molecule to data container
									RowKey key = new RowKey(title);
							     		DataCell[] cells = new DataCell[npharms];
							     		for (int n=0; n<npharms;n++) {
							     			cells[n] = new DoubleCell(d_values[n]);				     		
							     		}
										DefaultRow row = new DefaultRow(key,cells);
										cont.addRowToTable(row);																			
								}
								// rawTitle keeps the unsuffixed title for comparison with the next
								// lines, while title may carry a suffix. Example: if "m1" returns
								// as the third molecule, its row key is "m1-3".
								title = rawTitle = line.substring(ilast,i);
								if (titles.contains(title)==true) {						
									title += "-"+count;
								}
								//Reinitialised the pharmacophore counts
								for (int n=0; n<npharms;n++) {
									d_values[n] = 0.0;
								}
							}
							titles.add(title);
						} else {// Not title - Number of pharmacophore 
							// The first field after the title picks the column by name; every
							// later field on the line is parsed as that column's count.
							if (ncol==-1) {//Number of pharmacophore name
								ncol=pharms.lastIndexOf(line.substring(ilast,i));
							} else {//number of pharmacophore count
								d_values[ncol]=Double.valueOf(line.substring(ilast,i));
							}
						}
						ilast = i+1;
					}
				}                    		
			}
			count++;//End of file - write last line
			// The last molecule has no following title to trigger its write, so it is written
			// after the loop; an empty file leaves title at " " and yields an empty table.
			if (title.equals(" ")!=true) {
				RowKey key = new RowKey(title);
		     		DataCell[] cells = new DataCell[npharms];
		     		for (int n=0; n<npharms;n++) {
		     			cells[n] = new DoubleCell(d_values[n]);				     		
		     		}
				DefaultRow row = new DefaultRow(key,cells);
				cont.addRowToTable(row);																			
			}
			
			cont.close();
			return cont.getTable();
	
		}
	
		// Reached only when the expected file does not exist; the log is reported before failing.
		warningReport();
		throw new IllegalStateException("THINK didn't produce any output at the specified location ('"
            				+ outFile.getAbsolutePath() + "')");

	}

	
	
	/**
	 * Reads trainers.pro into a one-column "Population" table. The first three lines are headers
	 * stored as properties of that column rather than rows; each later line not starting with "#"
	 * becomes one row.
	 */
	private BufferedDataTable readProfileFile(String outString, ExecutionContext exec)
		throws Exception
	{

		final String cwdString = m_working.getStringValue();
		File outFile = new File(cwdString, outString);
		if (outFile.exists() && outFile.isFile()) {
	
						
			BufferedReader in = new BufferedReader(new FileReader(outFile));
			
			String line = " ";
			//grab the column headers
			Map Headers = new HashMap();
			// A file shorter than three lines simply produces fewer header properties.
			if ((line = in.readLine()) != null){
				Headers.put("Header 1", line);
			}
			if ((line = in.readLine()) != null){
				Headers.put("Header 2", line);
			}
			if ((line = in.readLine()) != null){
				Headers.put("Header 3", line);
			}
			DataColumnProperties ColProp = new DataColumnProperties(Headers);
			
			DataColumnSpec[]allColSpecs = new DataColumnSpec[1];

			//Create the profile file spec
			DataColumnSpecCreator colCreator = new DataColumnSpecCreator("Population", DoubleCell.TYPE);
			colCreator.setProperties(ColProp);
			allColSpecs[0] = colCreator.createSpec();
     		
			DataTableSpec outputSpec = new DataTableSpec(allColSpecs);
			BufferedDataContainer cont = exec.createDataContainer(outputSpec);
			
			HashSet<String> titles = new HashSet<String>();
			char chr2 = '0';
			String title = " ";
			int count = 0;
			double d_value = 0.0;
			while ((line = in.readLine()) != null) {
				exec.checkCanceled();
				if (line.startsWith("#")==true) continue;
				
				int ilast = 0;
				for (int i=0; i<=line.length(); i++) {
					if (i<line.length()) {
						chr2 = line.charAt(i);
					} else {
						chr2 = ',';
					}
					if (chr2 == ',') {
						// The first field is the row key, suffixed with the line's running count
						// if that title was already seen. Example: a second "molA" on the fourth
						// data line becomes "molA-4".
						if (ilast==0) {							
							//new title							
							count++;
							title = line.substring(ilast,i);
							if (titles.contains(title)==true) {						
								title += "-"+count;
							}
							titles.add(title);							
						} else {// Not title 
							// Each later field overwrites the value, so a line "molA,0.42" gives
							// 0.42 and only the last number on a line is kept.
							d_value=Double.valueOf(line.substring(ilast,i));
						}
						ilast = i+1;
					}
				}
				RowKey key = new RowKey(title);
		     	DataCell[] cells = new DataCell[1];
		     	cells[0] = new DoubleCell(d_value);
				DefaultRow row = new DefaultRow(key,cells);
				cont.addRowToTable(row);																			
			}
			cont.close();
			return cont.getTable();
		}	
		warningReport();
		throw new IllegalStateException("THINK didn't produce any output at the specified location ('"
            				+ outFile.getAbsolutePath() + "')");

	}

	
	/**
	 * Reads the SD file the program wrote, record by record, into a table holding the full record
	 * text plus numbers taken from its data fields.
	 */
	private BufferedDataTable readOutputFile(ExecutionContext exec)
		throws Exception
	{

		
		//Get the output file 
		final String cwdString = m_working.getStringValue();
		String outString = null;
		int nocols = 0;
		// The maps mode reads trainers_maps.sdf and adds a third "Validation" column; every other
		// mode handled here reads trainers.phc with two columns.
		if (m_output.getStringValue().equals("3D coord & maps")) {
			outString = "trainers_maps.sdf";
			nocols = 3;
		} else {
			outString = "trainers.phc";
			nocols = 2;
		}
		File outFile = new File(cwdString, outString);
		if (outFile.exists() && outFile.isFile()) {
	
			DataColumnSpec[]allColSpecs = new DataColumnSpec[nocols];
     		allColSpecs[0] =
            	   new DataColumnSpecCreator("Molecule", SdfCell.TYPE).createSpec();
     		allColSpecs[1] =
     			new DataColumnSpecCreator("Pharm-Count", DoubleCell.TYPE).createSpec();
     		if (nocols>2)
     			allColSpecs[2] =
     				new DataColumnSpecCreator("Validation", DoubleCell.TYPE).createSpec();
     		DataTableSpec outputSpec = new DataTableSpec(allColSpecs);
			BufferedDataContainer cont = exec.createDataContainer(outputSpec);
			
			BufferedReader in = new BufferedReader(new FileReader(outFile));
			HashSet<String> titles = new HashSet<String>();
			StringBuilder buf = new StringBuilder(4096);
			boolean titleRead = false;
			boolean countRead = false;
			boolean validRead = false;
			String title = "";
			String line;
			int count = 1;
			double pharm_count=0.0;
			double valid=0.0;
			exec.setMessage("Reading molecule #" + count);
			while ((line = in.readLine()) != null) {
				exec.checkCanceled();
				// The first line of each record is its title and row key; a blank title becomes
				// "Mol n", with n the 1-based record number.
				if (titleRead==false) {
					title = line;
					if (title.length()==0) {
						title = "Mol " + count;
					}
					// Repeated titles get "-n" appended. Example: two records titled "aspirin"
					// give keys "aspirin" and "aspirin-2".
					if (titles.contains(title)==true) {						
						title += "-"+count;
					}
					titles.add(title);
					titleRead = true;
				}
				else if (countRead==true){
					// The flag was set by the "> <Pharm-Count>" header on the previous line, so
					// this is the line right after that header, parsed as a number.
					pharm_count=Double.valueOf(line);
					countRead = false;
				}
				else if (validRead==true){
					valid=Double.valueOf(line);
					validRead = false;
				}
				// Every line, title and separator included, goes into the cell text, so each
				// SdfCell holds the whole record ending in "$$$$".
				buf.append(line).append('\n');
				// The separator closes a record: its row is written and the buffer and title flag
				// are reset for the next one. Text after the last separator never becomes a row.
				if (line.startsWith("$$$$")) {
					DataCell[] cells = new DataCell[nocols];
					cells[0] = new SdfCell(buf.toString());
					cells[1] = new DoubleCell(pharm_count);
					if (nocols>2)
						cells[2] = new DoubleCell(valid);
					RowKey key = new RowKey(title);
					DefaultRow row = new DefaultRow(key, cells);
					cont.addRowToTable(row);
					buf.delete(0, buf.length());
					titleRead = false;
					count++;
					exec.setMessage("Reading molecule #" + count);
				} else if (line.startsWith("> <Pharm-Count>")){
					countRead = true;
				} else if (line.startsWith("> <Validation>")){
					validRead = true;
				}
			}
			cont.close();			
			in.close();
			return cont.getTable();
	
		}
	
		// Reached only when the chosen output file does not exist.
		warningReport();
		throw new IllegalStateException("THINK didn't produce any output at the specified location ('"
            				+ outFile.getAbsolutePath() + "')");

	}

	/**
     * {@inheritDoc}
     */
    @Override
    protected void reset() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) {
		// All twenty settings models are saved here, checked in validateSettings and loaded in
		// loadValidatedSettingsFrom; a model missing from one of the three would not be persisted,
		// checked or applied.
		m_count.saveSettingsTo(settings);
		m_empty.saveSettingsTo(settings);
		m_tolerance.saveSettingsTo(settings);
		m_centres.saveSettingsTo(settings);
		m_valid.saveSettingsTo(settings);
		m_output.saveSettingsTo(settings);
		m_smiles.saveSettingsTo(settings);
		m_working.saveSettingsTo(settings);
		m_single.saveSettingsTo(settings);
		m_conjugated.saveSettingsTo(settings);
		m_crowded.saveSettingsTo(settings);
		m_alpha.saveSettingsTo(settings);
		m_amide.saveSettingsTo(settings);
		m_ring.saveSettingsTo(settings);
		m_generation.saveSettingsTo(settings);
		m_samples.saveSettingsTo(settings);
		m_cpkratio.saveSettingsTo(settings);
		m_timelimit.saveSettingsTo(settings);
		m_syslimit.saveSettingsTo(settings);
		m_bondlimit.saveSettingsTo(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadValidatedSettingsFrom(final NodeSettingsRO settings)
        throws InvalidSettingsException {
		// Called by the framework only after validateSettings has accepted the same settings.
		m_count.loadSettingsFrom(settings);
		m_empty.loadSettingsFrom(settings);
		m_tolerance.loadSettingsFrom(settings);
		m_centres.loadSettingsFrom(settings);
		m_valid.loadSettingsFrom(settings);
		m_output.loadSettingsFrom(settings);
		m_smiles.loadSettingsFrom(settings);
		m_working.loadSettingsFrom(settings);
		m_single.loadSettingsFrom(settings);
		m_conjugated.loadSettingsFrom(settings);
		m_crowded.loadSettingsFrom(settings);
		m_alpha.loadSettingsFrom(settings);
		m_amide.loadSettingsFrom(settings);
		m_ring.loadSettingsFrom(settings);
		m_generation.loadSettingsFrom(settings);
		m_samples.loadSettingsFrom(settings);
		m_cpkratio.loadSettingsFrom(settings);
		m_timelimit.loadSettingsFrom(settings);
		m_syslimit.loadSettingsFrom(settings);
		m_bondlimit.loadSettingsFrom(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateSettings(final NodeSettingsRO settings)
            throws InvalidSettingsException {
		// Each model checks that its key is present; the bounded models also reject values outside
		// their ranges, e.g. 5 for m_centres.
		m_count.validateSettings(settings);
		m_empty.validateSettings(settings);
		m_tolerance.validateSettings(settings);
		m_centres.validateSettings(settings);
		m_valid.validateSettings(settings);
		m_output.validateSettings(settings);
		m_smiles.validateSettings(settings);
		m_working.validateSettings(settings);
		m_single.validateSettings(settings);
		m_conjugated.validateSettings(settings);
		m_crowded.validateSettings(settings);
		m_alpha.validateSettings(settings);
		m_amide.validateSettings(settings);
		m_ring.validateSettings(settings);
		m_generation.validateSettings(settings);
		m_samples.validateSettings(settings);
		m_cpkratio.validateSettings(settings);
		m_timelimit.validateSettings(settings);
		m_syslimit.validateSettings(settings);
		m_bondlimit.validateSettings(settings);

    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadInternals(final File internDir,
            final ExecutionMonitor exec) throws IOException,
            CanceledExecutionException {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveInternals(final File internDir,
            final ExecutionMonitor exec) throws IOException,
            CanceledExecutionException {

    }

}
