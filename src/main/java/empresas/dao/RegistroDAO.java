/*
 * Inserts one sign-up row into empregistro with intregestado always set to 1, and reports whether
 * the statement ran.
 */
package empresas.dao;

import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class RegistroDAO {

	Connection base;
	Statement operacion;
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion = new Conexion();
        
        //METODO INSERTAR Registrate    
    public boolean insertarRegistrate(String nombre, String apellidos, String dni, String edad, String sexo, String correo, String ocupacion, String fecha) 
    {
        base=objConexion.conectarse();
        boolean ind=false;
        String query="INSERT INTO empregistro(vchregnombre, vchregapellido, vchregdni, vchregedad,vchregsexo, vchregcorreo,vchregocupacion,datregfecha, intregestado) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        int estado = 1;
        try{
            comando=base.prepareStatement(query);
            comando.setString(1, nombre);
            comando.setString(2, apellidos);
            comando.setString(3, dni);
            comando.setInt(4, Integer.parseInt(edad));
            comando.setString(5, sexo);
            comando.setString(6, correo);
            comando.setString(7, ocupacion);
            comando.setDate(8, Date.valueOf(fecha));
            comando.setInt(9, estado);
           
            int valor;
            valor = comando.executeUpdate();
            if (valor!= -1){
                ind=true;
            }
            comando.close();
            base.close();
        }catch(SQLException e){
            e.printStackTrace();
        } finally {
            objConexion.cerrar(base);
        }
        return ind;
    }
}
